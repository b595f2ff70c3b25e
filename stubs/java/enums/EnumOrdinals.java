// Stand-in for the R8 enum-unboxing helper (values of an unboxed enum are the ints 1..n): not served here.
package enums;

public final class EnumOrdinals {
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) values[i] = i + 1;
        return values;
    }
}
