/*
 * Shows one image per drawable id in the given array, so the item count always equals the array
 * length. Each bind sets a fresh click listener on the reused row. The listener sets the shared
 * static LanguageActivity.isLanguageSet flag, then starts PermissionActivity from the stored
 * activity with the boolean extra show set to true. The tapped position is never passed on, so
 * every flag leads to the same screen with the same extras.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyterix.seventen.videocallingtalks.ExtraActivity.LanguageActivity;
import com.cyterix.seventen.videocallingtalks.ExtraActivity.PermissionActivity;

import ultra.live.call.R;

/**
 * One flag per language. Tapping any flag marks the language as set and opens the permission
 * screen with its interstitial.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {
    private final Activity activity;
    private final int[] flags;

    public LanguageAdapter(Activity activity, int[] flags) {
        this.activity = activity;
        this.flags = flags;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row the parent's layout params;
        // RecyclerView adds the view itself later.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.imgFlag.setImageResource(flags[position]);
        holder.itemView.setOnClickListener(v -> {
            LanguageActivity.isLanguageSet = true;
            activity.startActivity(new Intent(activity, PermissionActivity.class).putExtra("show", true));
        });
    }

    @Override
    public int getItemCount() {
        return flags.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imgFlag;

        public ViewHolder(View itemView) {
            super(itemView);
            imgFlag = itemView.findViewById(R.id.img_language_flag);
        }
    }
}
