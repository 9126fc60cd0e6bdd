/*
 * Binds each VpnModel's flag drawable and name into an item_vpn row and wires the row's tap to the
 * listener given at construction. Rows are inflated with the adapter's stored context rather than
 * the parent's. The item count always follows the list's current size.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyterix.seventen.videocallingtalks.Model.VpnModel;

import java.util.ArrayList;

import ultra.live.call.R;

/**
 * Country grid: a flag and a name per entry. A tap hands the entry's code to the listener.
 */
public class VpnAdapter extends RecyclerView.Adapter<VpnAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<VpnModel> vpnModels;
    private final OnVpnClickListener listener;

    public VpnAdapter(Context context, ArrayList<VpnModel> vpnModels, OnVpnClickListener listener) {
        this.context = context;
        this.vpnModels = vpnModels;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vpn, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VpnModel model = vpnModels.get(position);
        holder.imgFlag.setImageResource(model.getFlagRes());
        holder.tvName.setText(model.getName());
        // The model is captured at bind time and the listener replaced on every bind, so a
        // recycled row reports the code of the entry it now shows. A null listener is not checked
        // here and fails only when a row is tapped.
        holder.itemView.setOnClickListener(v -> listener.onVpnClick(model.getCode()));
    }

    @Override
    public int getItemCount() {
        return vpnModels.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imgFlag;
        public final TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            imgFlag = itemView.findViewById(R.id.img_vpn_flag);
            tvName = itemView.findViewById(R.id.tv_vpn_name);
        }
    }
}
