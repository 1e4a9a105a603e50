// Stand-in for ss.com.bannerslider 2.x (not served): a horizontal pager of image slides. The timed
// auto-scroll of the library is left out.
package ss.com.bannerslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public class Slider extends FrameLayout {
    private static ImageLoadingService imageLoadingService;

    public RecyclerView.Adapter<ImageSlideViewHolder> adapter;
    private final RecyclerView recyclerView;

    public Slider(Context context) { this(context, null); }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static void init(ImageLoadingService service) { imageLoadingService = service; }

    public static ImageLoadingService getImageLoadingService() { return imageLoadingService; }

    /**
     * The interval is dropped here; the library uses it as the time between automatic slide
     * changes.
     */
    public void setInterval(int interval) { }

    public void setAdapter(final SliderAdapter sliderAdapter) {
        adapter = new RecyclerView.Adapter<ImageSlideViewHolder>() {
            @NonNull
            @Override
            public ImageSlideViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new RecyclerView.LayoutParams(parent.getWidth() > 0 ? parent.getWidth() : RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.MATCH_PARENT));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new ImageSlideViewHolder(image);
            }

            @Override
            public void onBindViewHolder(@NonNull ImageSlideViewHolder holder, int position) {
                sliderAdapter.onBindImageSlide(position, holder);
            }

            @Override
            public int getItemCount() { return sliderAdapter.getItemCount(); }
        };
        recyclerView.setAdapter(adapter);
    }
}
