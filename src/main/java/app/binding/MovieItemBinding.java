package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.quatetia.nakamanime2.models.main.AnimeData;
import com.quatetia.nakamanime2.ui.movies.MoviesAdapter.MoviesClickHandler;

/**
 * Base for a movie list item. anime and clickHandler stay null until the subclass setters write
 * them.
 */
public abstract class MovieItemBinding extends ViewDataBinding {

  public static final int DEFAULT_INDEX = 0;

  public final ImageView imageView;

  public final MaterialTextView titleText;

  public abstract void setAnime(AnimeData anime);

  public abstract void setClickHandler(MoviesClickHandler clickHandler);

  public MovieItemBinding(Object bindingComponent, View view, ImageView imageView, MaterialTextView titleText) {
      // The third argument is the count of observable local fields. It is zero here, which matches
      // the subclass's onFieldChange() always returning false.
      super(bindingComponent, view, DEFAULT_INDEX);

      this.imageView = imageView;
      this.titleText = titleText;
  }

  public AnimeData anime;

  public MoviesClickHandler clickHandler;
}
