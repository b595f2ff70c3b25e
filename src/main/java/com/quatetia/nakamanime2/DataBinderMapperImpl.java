/*
 * Maps layout resource ids to the binding classes that wrap an inflated view. A static table turns
 * each R.layout id into a private code from 1 to 27. getDataBinder looks that code up, checks that
 * the view's root tag names the same layout, and builds the matching binding from the given
 * component and view. A layout missing from the table gets null, which leaves it to other mappers
 * such as the one collectDependencies returns.
 */
package com.quatetia.nakamanime2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.binding.AboutBindingImpl;
import app.binding.ActivityMessageBindingImpl;
import app.binding.AnimeDetailBinding;
import app.binding.AnimeInnerItemBindingImpl;
import app.binding.ConfirmDialogBinding;
import app.binding.DialogMessageBindingImpl;
import app.binding.DialogServersBindingImpl;
import app.binding.DownloadsBindingImpl;
import app.binding.EpisodeBinding;
import app.binding.EpisodeItemBindingImpl;
import app.binding.FavouriteItemBindingImpl;
import app.binding.FavouritesBindingImpl;
import app.binding.FragmentLoginBinding;
import app.binding.FragmentMainBinding;
import app.binding.FragmentMoviesBinding;
import app.binding.FragmentSeasonBinding;
import app.binding.FragmentSeriesBinding;
import app.binding.ItemSerieFragmentBinding;
import app.binding.MainAnimeItemBindingImpl;
import app.binding.MainBinding;
import app.binding.MovieItemBindingImpl;
import app.binding.PersistentBottomsheetBinding;
import app.binding.PlayerControlsBindingImpl;
import app.binding.SeasonItemBindingImpl;
import app.binding.StartMessageBinding;
import app.binding.VideoFragmentBindingImpl;
import app.binding.VideoPlayerBinding;

import util.Strings;

/**
 * Holds no instance state; each lookup reads the static layoutIds table, so every instance behaves
 * the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The local codes run from 1 to 27 with no gaps and no zero. Zero is kept free because
     * layoutIds.get returns 0 for a key that was never put, and getDataBinder reads 0 as an
     * unknown layout. A new layout needs the next free number, a put in the static block and a
     * case in the switch.
     */
    private static final int LAYOUT_ACTIVITYMAIN = 1;

    private static final int LAYOUT_ACTIVITYMESSAGE = 2;

    private static final int LAYOUT_DIALOGCONFIRM = 3;

    private static final int LAYOUT_DIALOGMESSAGE = 4;

    private static final int LAYOUT_DIALOGSERVERS = 5;

    private static final int LAYOUT_EXOPLAYBACKCONTROLVIEW = 6;

    private static final int LAYOUT_FRAGMENTANIME = 7;

    private static final int LAYOUT_FRAGMENTCONFIG = 8;

    private static final int LAYOUT_FRAGMENTDOWNLOADS = 9;

    private static final int LAYOUT_FRAGMENTEPISODE = 10;

    private static final int LAYOUT_FRAGMENTFAVOURITES = 11;

    private static final int LAYOUT_FRAGMENTLOGIN = 12;

    private static final int LAYOUT_FRAGMENTMAIN = 13;

    private static final int LAYOUT_FRAGMENTMOVIES = 14;

    private static final int LAYOUT_FRAGMENTPLAYER = 15;

    private static final int LAYOUT_FRAGMENTSEASON = 16;

    private static final int LAYOUT_FRAGMENTSERIE = 17;

    private static final int LAYOUT_FRAGMENTVIDEO = 18;

    private static final int LAYOUT_ITEMANIMEFRAGMENT = 19;

    private static final int LAYOUT_ITEMEPISODEFRAGMENT = 20;

    private static final int LAYOUT_ITEMFAVOURITESFRAGMENT = 21;

    private static final int LAYOUT_ITEMMAINFRAGMENT = 22;

    private static final int LAYOUT_ITEMMOVIESFRAGMENT = 23;

    private static final int LAYOUT_ITEMSEASONFRAGMENT = 24;

    private static final int LAYOUT_ITEMSERIEFRAGMENT = 25;

    private static final int LAYOUT_PERSISTENTBOTTOMSHEET = 26;

    private static final int LAYOUT_STARTMESSAGE = 27;

    /**
     * Maps an R.layout id to its local code. The initial capacity of 27 matches the 27 puts below,
     * so filling the table never has to grow it. Within this class only getDataBinder reads it.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(27);

    static {
        // Runs once when the class loads, before any getDataBinder call can read the table. The
        // order of the puts does not matter, since SparseIntArray keeps its keys sorted itself.
        layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        layoutIds.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
        layoutIds.put(R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
        layoutIds.put(R.layout.dialog_message, LAYOUT_DIALOGMESSAGE);
        layoutIds.put(R.layout.dialog_servers, LAYOUT_DIALOGSERVERS);
        layoutIds.put(R.layout.exo_playback_control_view, LAYOUT_EXOPLAYBACKCONTROLVIEW);
        layoutIds.put(R.layout.fragment_anime, LAYOUT_FRAGMENTANIME);
        layoutIds.put(R.layout.fragment_config, LAYOUT_FRAGMENTCONFIG);
        layoutIds.put(R.layout.fragment_downloads, LAYOUT_FRAGMENTDOWNLOADS);
        layoutIds.put(R.layout.fragment_episode, LAYOUT_FRAGMENTEPISODE);
        layoutIds.put(R.layout.fragment_favourites, LAYOUT_FRAGMENTFAVOURITES);
        layoutIds.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
        layoutIds.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
        layoutIds.put(R.layout.fragment_movies, LAYOUT_FRAGMENTMOVIES);
        layoutIds.put(R.layout.fragment_player, LAYOUT_FRAGMENTPLAYER);
        layoutIds.put(R.layout.fragment_season, LAYOUT_FRAGMENTSEASON);
        layoutIds.put(R.layout.fragment_serie, LAYOUT_FRAGMENTSERIE);
        layoutIds.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
        layoutIds.put(R.layout.item_anime_fragment, LAYOUT_ITEMANIMEFRAGMENT);
        layoutIds.put(R.layout.item_episode_fragment, LAYOUT_ITEMEPISODEFRAGMENT);
        layoutIds.put(R.layout.item_favourites_fragment, LAYOUT_ITEMFAVOURITESFRAGMENT);
        layoutIds.put(R.layout.item_main_fragment, LAYOUT_ITEMMAINFRAGMENT);
        layoutIds.put(R.layout.item_movies_fragment, LAYOUT_ITEMMOVIESFRAGMENT);
        layoutIds.put(R.layout.item_season_fragment, LAYOUT_ITEMSEASONFRAGMENT);
        layoutIds.put(R.layout.item_serie_fragment, LAYOUT_ITEMSERIEFRAGMENT);
        layoutIds.put(R.layout.persistent_bottomsheet, LAYOUT_PERSISTENTBOTTOMSHEET);
        layoutIds.put(R.layout.start_message, LAYOUT_STARTMESSAGE);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Returns a new one-element list holding the base adapters mapper from the androidx data
        // binding library, so that library's mapper can also answer lookups that this class
        // returns null for. A fresh list and mapper are made on each call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // layoutId is an R.layout id, not a local code, and a key missing from the table comes
        // back as 0. Example: the id of a layout not listed above gives 0, so the block is skipped
        // and the method returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for listed layouts, so an untagged view of an unlisted layout
            // still yields null rather than an exception.
            final Object tag = view.getTag();
            // A listed layout whose root has no tag can't be matched to a binding, so this fails
            // with a RuntimeException instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case calls equals on one string literal of the form layout/<layout name>_0. A
            // tag that is not a String, or a String with another layout name or suffix, never
            // matches, and the case throws IllegalArgumentException. Example: a view tagged
            // layout/dialog_confirm_1 that arrives with R.layout.dialog_confirm reaches case 3 and
            // throws.
            switch(localizedLayoutId) {
                case LAYOUT_ACTIVITYMAIN: {
                    // A binding's class name need not follow its layout name: activity_main builds
                    // MainBinding. Only these cases decide which class a layout gets.
                    if ("layout/activity_main_0".equals(tag)) {
                        return new MainBinding(bindingComponent, view);
                    }
                    // Every case ends in a return or a throw, so no case falls through to the next
                    // one. The throw passes the received tag along to the message.
                    throw new IllegalArgumentException(Strings.concat("The tag for activity_main is invalid. Received: ", tag));
                }
                case LAYOUT_ACTIVITYMESSAGE: {
                    if ("layout/activity_message_0".equals(tag)) {
                        return new ActivityMessageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for activity_message is invalid. Received: ", tag));
                }
                case LAYOUT_DIALOGCONFIRM: {
                    if ("layout/dialog_confirm_0".equals(tag)) {
                        return new ConfirmDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for dialog_confirm is invalid. Received: ", tag));
                }
                case LAYOUT_DIALOGMESSAGE: {
                    if ("layout/dialog_message_0".equals(tag)) {
                        return new DialogMessageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for dialog_message is invalid. Received: ", tag));
                }
                case LAYOUT_DIALOGSERVERS: {
                    if ("layout/dialog_servers_0".equals(tag)) {
                        return new DialogServersBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for dialog_servers is invalid. Received: ", tag));
                }
                // The exo_playback_control_view layout is bound to PlayerControlsBindingImpl.
                // Renaming either side means editing both this case and the matching put.
                case LAYOUT_EXOPLAYBACKCONTROLVIEW: {
                    if ("layout/exo_playback_control_view_0".equals(tag)) {
                        return new PlayerControlsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for exo_playback_control_view is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENTANIME: {
                    if ("layout/fragment_anime_0".equals(tag)) {
                        return new AnimeDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_anime is invalid. Received: ", tag));
                }
                // fragment_config builds AboutBindingImpl, another pair whose class name does not
                // echo the layout name.
                case LAYOUT_FRAGMENTCONFIG: {
                    if ("layout/fragment_config_0".equals(tag)) {
                        return new AboutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_config is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENTDOWNLOADS: {
                    if ("layout/fragment_downloads_0".equals(tag)) {
                        return new DownloadsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_downloads is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENTEPISODE: {
                    if ("layout/fragment_episode_0".equals(tag)) {
                        return new EpisodeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_episode is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENTFAVOURITES: {
                    if ("layout/fragment_favourites_0".equals(tag)) {
                        return new FavouritesBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_favourites is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENTLOGIN: {
                    if ("layout/fragment_login_0".equals(tag)) {
                        return new FragmentLoginBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_login is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENTMAIN: {
                    if ("layout/fragment_main_0".equals(tag)) {
                        return new FragmentMainBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_main is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENTMOVIES: {
                    if ("layout/fragment_movies_0".equals(tag)) {
                        return new FragmentMoviesBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_movies is invalid. Received: ", tag));
                }
                // fragment_player and fragment_video are separate layouts with separate bindings,
                // VideoPlayerBinding and VideoFragmentBindingImpl. Swapping the two cases would
                // hand a view to a binding made for the other layout, and the tag check would then
                // throw.
                case LAYOUT_FRAGMENTPLAYER: {
                    if ("layout/fragment_player_0".equals(tag)) {
                        return new VideoPlayerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_player is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENTSEASON: {
                    if ("layout/fragment_season_0".equals(tag)) {
                        return new FragmentSeasonBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_season is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENTSERIE: {
                    if ("layout/fragment_serie_0".equals(tag)) {
                        return new FragmentSeriesBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_serie is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENTVIDEO: {
                    if ("layout/fragment_video_0".equals(tag)) {
                        return new VideoFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_video is invalid. Received: ", tag));
                }
                case LAYOUT_ITEMANIMEFRAGMENT: {
                    if ("layout/item_anime_fragment_0".equals(tag)) {
                        return new AnimeInnerItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for item_anime_fragment is invalid. Received: ", tag));
                }
                case LAYOUT_ITEMEPISODEFRAGMENT: {
                    if ("layout/item_episode_fragment_0".equals(tag)) {
                        return new EpisodeItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for item_episode_fragment is invalid. Received: ", tag));
                }
                case LAYOUT_ITEMFAVOURITESFRAGMENT: {
                    if ("layout/item_favourites_fragment_0".equals(tag)) {
                        return new FavouriteItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for item_favourites_fragment is invalid. Received: ", tag));
                }
                case LAYOUT_ITEMMAINFRAGMENT: {
                    if ("layout/item_main_fragment_0".equals(tag)) {
                        return new MainAnimeItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for item_main_fragment is invalid. Received: ", tag));
                }
                case LAYOUT_ITEMMOVIESFRAGMENT: {
                    if ("layout/item_movies_fragment_0".equals(tag)) {
                        return new MovieItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for item_movies_fragment is invalid. Received: ", tag));
                }
                case LAYOUT_ITEMSEASONFRAGMENT: {
                    if ("layout/item_season_fragment_0".equals(tag)) {
                        return new SeasonItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for item_season_fragment is invalid. Received: ", tag));
                }
                // item_serie_fragment and fragment_serie differ only by their prefix; the exact
                // tag strings keep the two apart.
                case LAYOUT_ITEMSERIEFRAGMENT: {
                    if ("layout/item_serie_fragment_0".equals(tag)) {
                        return new ItemSerieFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for item_serie_fragment is invalid. Received: ", tag));
                }
                case LAYOUT_PERSISTENTBOTTOMSHEET: {
                    if ("layout/persistent_bottomsheet_0".equals(tag)) {
                        return new PersistentBottomsheetBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for persistent_bottomsheet is invalid. Received: ", tag));
                }
                case LAYOUT_STARTMESSAGE: {
                    // The last code, 27, also has to stay in step with the capacity given to
                    // layoutIds when a layout is added after it.
                    if ("layout/start_message_0".equals(tag)) {
                        return new StartMessageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for start_message is invalid. Received: ", tag));
                }
            }
        }
        // Reached only when the id is not in the table, because each of the 27 listed codes has a
        // case that returns or throws. A caller must read null as "not handled by this mapper".
        return null;
    }
}
