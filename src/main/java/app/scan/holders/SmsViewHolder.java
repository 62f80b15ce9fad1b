/*
 * Caches the number, time and message text views and the container of one SMS row at construction,
 * with rootView the row itself. The message_layout view must be a LinearLayout, or the assignment
 * throws ClassCastException.
 */
package app.scan.holders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.game.humpbackwhale.recover.master.R;

public class SmsViewHolder extends RecyclerView.ViewHolder {

    public View rootView;
    public TextView numberView, timeView;
    public TextView messageView;
    public LinearLayout messageLayout;

    public SmsViewHolder(@NonNull View itemView) {
        super(itemView);
        rootView = itemView;
        numberView = itemView.findViewById(R.id.phone_number);
        timeView = itemView.findViewById(R.id.message_time);
        messageView = itemView.findViewById(R.id.message);
        messageLayout = itemView.findViewById(R.id.message_layout);
    }
}
