/*
 * Holds references found once in a photo message row: the time and name text, the image view and
 * the message container, with rootView the row itself. Any id missing from the inflated layout
 * leaves its field null, because findViewById returns null.
 */
package app.scan.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.game.humpbackwhale.recover.master.R;

public class PhotoMessageViewHolder extends RecyclerView.ViewHolder {

    public View rootView;
    public TextView timeView, nameView;
    public ImageView imageView;
    public ConstraintLayout messageLayout;

    public PhotoMessageViewHolder(@NonNull View itemView) {
        super(itemView);
        rootView = itemView;
        timeView = itemView.findViewById(R.id.message_time);
        imageView = itemView.findViewById(R.id.phone_image);
        nameView = itemView.findViewById(R.id.name);
        messageLayout = itemView.findViewById(R.id.message_layout);
    }
}
