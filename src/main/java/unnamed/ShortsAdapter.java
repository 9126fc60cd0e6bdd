/*
 * Maps adapter positions onto a list with ad cells mixed in. The limits are read from
 * Dev_MainAct's static fields on every call. getItemViewType finds the ad slots, videoIndex turns
 * other positions back into list indexes, and the span lookup widens ad cells. Binding an ad cell
 * hands its container to FacebookNativeAds.showNextShortAd. Binding a video cell loads its
 * thumbnail through a Volley queue owned by this adapter and sets the cell's click intent.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;

import com.cyterix.seventen.videocallingtalks.RealVideos.VideoCallShortsPlayActivity;
import com.cyterix.seventen.videocallingtalks.RealVideos.model.Videos;
import com.cyterix.seventen.videocallingtalks.Ui.Dev_MainAct;

import java.util.List;

import ultra.live.call.R;

/**
 * Grid of video cells, at most Dev_MainAct.shortsNoOfVideos of them. After every
 * Dev_MainAct.shortsAdPosition videos comes one full-width native ad cell; a limit of 0 or less
 * shows no ad cells. A tap on a video opens the player with the video's full URL.
 */
public class ShortsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_VIDEO = 0;
    private static final int TYPE_AD = 1;

    private final Activity activity;
    private final List<Videos.VideoData> videoList;
    private final Videos videos;
    private final RequestQueue thumbnailQueue;

    public ShortsAdapter(Activity activity, List<Videos.VideoData> videoList, Videos videos) {
        this.activity = activity;
        this.videoList = videoList;
        this.videos = videos;
        // Each adapter creates and starts its own request queue here.
        this.thumbnailQueue = Volley.newRequestQueue(activity);
    }

    private int videoCount() {
        // Clamped into 0 up to the list size, so a negative limit yields no videos and a limit
        // above the list shows every video.
        return Math.max(0, Math.min(videoList.size(), Dev_MainAct.shortsNoOfVideos));
    }

    /**
     * Positions taken by one run of videos and the ad cell after it, or 0 when there are no ads.
     */
    private int groupSize() {
        return Dev_MainAct.shortsAdPosition > 0 ? Dev_MainAct.shortsAdPosition + 1 : 0;
    }

    private int videoIndex(int position) {
        int group = groupSize();
        // Subtracts the ad cells that come before this position. With shortsAdPosition 3 the group
        // is 4, so position 8 maps to video 8 - 2 = 6 and position 4 to video 3. Ad positions
        // never reach here, because binding returns early for them.
        return group > 0 ? position - position / group : position;
    }

    @Override
    public int getItemCount() {
        int count = videoCount();
        // Adds one ad per full run of videos. With 7 videos and a run of 3 this gives 7 + 2 = 9
        // items. When the count divides evenly, as with 6 and 3, the last item is an ad.
        return Dev_MainAct.shortsAdPosition > 0 ? count + count / Dev_MainAct.shortsAdPosition : count;
    }

    @Override
    public int getItemViewType(int position) {
        int group = groupSize();
        // Every group-th position is an ad: with a group of 4 these are positions 3 and 7.
        return group > 0 && (position + 1) % group == 0 ? TYPE_AD : TYPE_VIDEO;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only a GridLayoutManager present at attach time gets the lookup; with any other manager,
        // ad cells keep the normal size.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_AD ? layoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_AD) {
            return new AdViewHolder(inflater.inflate(R.layout.item_shorts_ad, parent, false));
        }
        return new VideoViewHolder(inflater.inflate(R.layout.item_shorts, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdViewHolder) {
            FacebookNativeAds.showNextShortAd(activity, ((AdViewHolder) holder).adContainer);
            return;
        }
        Videos.VideoData video = videoList.get(videoIndex(position));
        VideoViewHolder videoHolder = (VideoViewHolder) holder;
        // The cell shows a placeholder until its thumbnail arrives; the tag tells a recycled cell's
        // late thumbnail from its own, and a failed thumbnail keeps the placeholder.
        String thumbUrl = videos.getBaseUrlThumb() + video.getThumbName();
        videoHolder.imgThumb.setTag(thumbUrl);
        videoHolder.imgThumb.setImageResource(android.R.drawable.ic_media_play);
        // Width and height 0 decode the bitmap at full size, and RGB_565 uses two bytes per pixel.
        // The empty error listener leaves the placeholder in place.
        thumbnailQueue.add(new ImageRequest(thumbUrl, bitmap -> {
            if (thumbUrl.equals(videoHolder.imgThumb.getTag())) {
                videoHolder.imgThumb.setImageBitmap(bitmap);
            }
        }, 0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565, error -> { }));
        // The URL is the base and the file name joined with no separator added, the same way as
        // for the thumbnail.
        videoHolder.itemView.setOnClickListener(v -> activity.startActivity(
                new Intent(activity, VideoCallShortsPlayActivity.class)
                        .putExtra("video", videos.getBaseUrlVideo() + video.getVideoName())));
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imgThumb;

        public VideoViewHolder(View itemView) {
            super(itemView);
            imgThumb = itemView.findViewById(R.id.img_shorts_thumb);
        }
    }

    public static class AdViewHolder extends RecyclerView.ViewHolder {
        public final ViewGroup adContainer;

        public AdViewHolder(View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.shorts_ad_container);
        }
    }
}
