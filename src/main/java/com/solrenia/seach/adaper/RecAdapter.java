/*
 * Shows AlbumBean entries as thumbnail cells, each with an upper-cased extension label and a size,
 * using its own RecoverItemHolder built from the section_ex6_item layout. Tapping a thumbnail
 * turns the entry's path into a FileProvider content URI and asks another app to view it as an
 * image. The select box is always hidden in this adapter.
 */
package com.solrenia.seach.adaper;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.game.humpbackwhale.recover.master.R;
import com.solrenia.seach.model.AlbumBean;
import com.rey.material.widget.CheckBox;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import app.recovery.RecoverManager;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public class RecAdapter extends BaseQuickAdapter<AlbumBean, RecAdapter.RecoverItemHolder> {
    /**
     * Every opened file is sent with this image type, whatever its extension is.
     */
    private final String imageMimeType = "image/*";

    public RecAdapter() {
        super(R.layout.section_ex6_item);
    }



    private void openAlbumItem(final AlbumBean entity) {
        // String.valueOf turns a null path into the text "null" rather than throwing.
        openFile(new File(String.valueOf(entity.getPath())));
    }

    @Override
    public void convert(@NotNull final RecoverItemHolder holder, final AlbumBean item) {
        // A missing extension is shown as "UNKNOWN" after upper-casing.
        String extension = item.getExtension();
        if (extension == null)
            extension = "unknown";
        holder.extensionText.setText(extension.toUpperCase());
        // INVISIBLE keeps the box's space in the layout, unlike GONE.
        holder.selectBox.setVisibility(View.INVISIBLE);
        // The size is cast to int, dropping any fraction, and getUnit() follows it with no
        // space between.
        int size = (int) item.getSize();
        holder.sizeText.setText(size + item.getUnit());
        DrawableCrossFadeFactory crossFadeFactory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        // thumbnail(0.1f) shows a tenth-size preview while the full bitmap loads. The shared
        // options from RecoverManager are applied on top of the cross-fade.
        Glide.with(holder.thumbnail).asBitmap().load(item.getPath()).thumbnail(0.1f).transition(
                BitmapTransitionOptions.withCrossFade(crossFadeFactory)
        ).apply(RecoverManager.getInstance().getGlideOptions()).into(holder.thumbnail);
        // A fresh listener is set on every bind, so a recycled view opens the item it currently
        // shows.
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAlbumItem(item);
            }
        });
    }

    @NotNull
    @Override
    public RecoverItemHolder onCreateDefViewHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.section_ex6_item, parent, false);
        return new RecoverItemHolder(view);
    }

    public void openFile(File f) {
        Intent intent = new Intent();
        // The authority must match a FileProvider declared for the app. getUriForFile throws
        // IllegalArgumentException for an unknown authority or for a file outside that provider's
        // configured paths.
        Uri uriForFile = FileProvider.getUriForFile(getContext(), "com.game.humpbackwhale.recover.master.fileProvider", f);
        intent.setDataAndType(uriForFile, imageMimeType);
        // NEW_TASK lets the launch succeed even when getContext() is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        // These grants give the receiving app access to the content URI it is handed.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

    }

    public static class RecoverItemHolder extends BaseViewHolder {
        public View rootView;
        public ImageView thumbnail;
        public CheckBox selectBox;
        public TextView extensionText;
        public TextView sizeText;

        /**
         * The child views are looked up once here so that binding can reuse them.
         */
        public RecoverItemHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.thumbnail = itemView.findViewById(R.id.iv_thumb);
            this.selectBox = itemView.findViewById(R.id.item_select_box);
            this.extensionText = itemView.findViewById(R.id.image_extension);
            this.sizeText = itemView.findViewById(R.id.image_size);
        }
    }
}
