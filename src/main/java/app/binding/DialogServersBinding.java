/*
 * Abstract binding for the servers dialog that holds its list and header views and the episode
 * view model. inflate builds it from the dialog_servers layout with no parent and no attachment,
 * and the concrete subclass implements the model setter.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Exposes the servers dialog's views and the episode model they show. The Impl subclass binds them.
 */
public abstract class DialogServersBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    /**
     * This field is not final: setEpisodeViewModel in the subclass assigns it, and it stays null
     * until then.
     */
    public com.quatetia.nakamanime2.ui.episode.EpisodeViewModel episodeViewModel;
    public final androidx.recyclerview.widget.RecyclerView episodeList;
    public final android.widget.TextView serversHeader;

    public DialogServersBinding(Object _bindingComponent, View _root, RecyclerView episodeList, TextView serversHeader) {
        // 3 is the number of observed fields. The Impl uses ids 0 to 2: servers, serversVisibility
        // and thumbnail.
        super(_bindingComponent, _root, 3);
        this.episodeList = episodeList;
        this.serversHeader = serversHeader;
    }

    /** The servers dialog, inflated into its binding. */
    public static DialogServersBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, com.quatetia.nakamanime2.R.layout.dialog_servers, null, false);
    }

    public abstract void setEpisodeViewModel(com.quatetia.nakamanime2.ui.episode.EpisodeViewModel episodeViewModel);
}
