// Stand-in for Lottie's LottieListener in the R8-reduced LottieTask copy of androidx.activity.m_2.
package lottie;

public interface ResultListener {
    void onResult(Object result);
}
