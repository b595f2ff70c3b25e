/*
 * Abstract binding that holds the episode screen's eight views (two cards, two text views, two
 * buttons, an extended FAB and a list) together with the EpisodeViewModel used as click handler.
 * Subclasses map the views and pass them to the constructor, may watch up to ten observed fields
 * and implement setClickHandler.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.quatetia.nakamanime2.ui.episode.EpisodeViewModel;

/**
 * Holds the episode screen's views. clickHandler stays null until setClickHandler runs.
 */
public abstract class EpisodeBindingBase extends ViewDataBinding {

  public static final int DEFAULT_INDEX = 0;

  public final MaterialCardView headerCard;

  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  public final MaterialButton primaryButton;

  public final ExtendedFloatingActionButton fab;

  public final MaterialButton secondaryButton;

  public final RecyclerView episodeList;

  public final MaterialCardView footerCard;

  public abstract void setClickHandler(EpisodeViewModel clickHandler);

  /**
   * The parameter order is fixed. Several views share a type (two cards, two text views, two
   * buttons), so views passed in the wrong order are stored under the wrong names without any
   * error.
   */
  public EpisodeBindingBase(Object bindingComponent, View view, MaterialCardView headerCard, MaterialTextView titleText,
                             MaterialTextView subtitleText, MaterialButton primaryButton, ExtendedFloatingActionButton fab,
                             MaterialButton secondaryButton, RecyclerView episodeList, MaterialCardView footerCard) {
      // The third argument is the count of observable local fields the subclass may watch; here it
      // is ten.
      super(bindingComponent, view, 10);

      // Each view is stored exactly as passed in. The constructor does no null or type check.
      this.headerCard = headerCard;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.primaryButton = primaryButton;
      this.fab = fab;
      this.secondaryButton = secondaryButton;
      this.episodeList = episodeList;
      this.footerCard = footerCard;
  }

  /**
   * This field is public and not final, so it can be read or replaced directly without going
   * through setClickHandler.
   */
  public EpisodeViewModel clickHandler;
}
