/*
 * Turns a caller-chosen list of slide numbers into intro pages. Each number picks the same index
 * in SLIDE_ICONS and in the title and description string arrays, so the list alone decides which
 * slides appear and in what order. The inflated slide view is the pager's key object and is
 * removed again on destroy.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.sollevio.privatevault.R;

import java.util.List;

/**
 * The intro's slides, one page per slide number (1 to 8): an icon, a title and a description.
 */
public class SlideAdapter extends PagerAdapter {
    /**
     * Ordered to match intro_slide_titles and intro_slide_descriptions: slide number n uses entry
     * n − 1 of all three.
     */
    public static final int[] SLIDE_ICONS = {R.drawable.ic_calc_lock, R.drawable.ic_menu_photo,
            R.drawable.ic_menu_video, R.drawable.ic_menu_files, R.drawable.ic_menu_audio,
            R.drawable.ic_menu_contact, R.drawable.ic_question_answer_black, R.drawable.ic_dialog_alert};

    public Context context;
    public List<Integer> slideNumbers;

    public SlideAdapter(Context context, List<Integer> slideNumbers) {
        this.context = context;
        this.slideNumbers = slideNumbers;
    }

    @Override
    public int getCount() {
        return slideNumbers.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Slide numbers start at 1, so number 3 gives index 2, the video icon and the third title.
        // A number outside 1 to 8 throws when the icon is looked up.
        int index = slideNumbers.get(position) - 1;
        View slide = LayoutInflater.from(context).inflate(R.layout.item_intro_slide, container, false);
        ((ImageView) slide.findViewById(R.id.img_intro_slide)).setImageResource(SLIDE_ICONS[index]);
        ((TextView) slide.findViewById(R.id.txt_intro_slide_title)).setText(context.getResources().getStringArray(R.array.intro_slide_titles)[index]);
        ((TextView) slide.findViewById(R.id.txt_intro_slide_description)).setText(context.getResources().getStringArray(R.array.intro_slide_descriptions)[index]);
        container.addView(slide);
        return slide;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
