/*
 * RecyclerView holder that looks up the phone number text, the name text and the message layout
 * once from the row, so binding reuses the references; rootView is the row view itself.
 */
package app.scan.holders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.game.humpbackwhale.recover.master.R;

public class CallLogViewHolder extends RecyclerView.ViewHolder {

    public View rootView;
    public TextView numberView, nameView;
    public ConstraintLayout messageLayout;

    public CallLogViewHolder(@NonNull View itemView) {
        super(itemView);
        rootView = itemView;
        numberView = itemView.findViewById(R.id.phone_number);
        nameView = itemView.findViewById(R.id.name);
        messageLayout = itemView.findViewById(R.id.message_layout);
    }
}
