/*
 * Runs the first-launch walkthrough: eight slides in a swipeable pager whose background gradient
 * changes with the page, and a page indicator that stays in step with it. Tapping a slide moves
 * one page forward. Tapping the last slide, or the skip area, ends the walkthrough through the
 * same routing. Before Android 6.0, or when both storage permissions are already granted, the
 * inherited settingsStore is marked intro-completed and the calculator screen opens; otherwise the
 * permission screen opens and the flag is left for it to set. Either way this activity finishes,
 * so Back does not return to the slides.
 */
package com.sollevio.privatevault.ui.activity;

import app.listeners.VaultHomeActivity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;
import com.sollevio.privatevault.CalculatorActivity;
import com.sollevio.privatevault.R;
import com.sollevio.privatevault.ui.view.ClickableViewPager;

import java.util.ArrayList;
import java.util.List;

import adapter.SlideAdapter;

public class IntroActivity extends VaultHomeActivity{
    /**
     * Slide ids handed to SlideAdapter; its size fixes the page count, so with eight entries the
     * positions run from 0 to 7.
     */
    public List<Integer> slideNumbers = new ArrayList<Integer>();
    public LinearLayout mSkip;
    public ViewPagerIndicator mViewPagerIndicator;
    public ClickableViewPager mViewPager;
    public SlideAdapter mAdapter;
    public RelativeLayout mRelativeLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window calls come before setContentView, since Android rejects requestWindowFeature
        // once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_intro);

        // Each number added becomes one page. The tap handler's last-page test and the background
        // switch both assume exactly eight pages.
        slideNumbers.add(1);
        slideNumbers.add(2);
        slideNumbers.add(3);
        slideNumbers.add(4);
        slideNumbers.add(5);
        slideNumbers.add(6);
        slideNumbers.add(7);
        slideNumbers.add(8);

        mSkip = findViewById(R.id.linear_layout_skip);
        mViewPagerIndicator = findViewById(R.id.view_pager_indicator);
        mViewPager = findViewById(R.id.view_pager_slide);
        mRelativeLayout = findViewById(R.id.relative_layout_slide);

        mAdapter = new SlideAdapter(getApplicationContext(), slideNumbers);
        mViewPager.setAdapter(mAdapter);
        // Keeps one page on each side of the current one built, so a neighbour is ready for a
        // swipe without all eight being held at once.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setOnItemClickListener(new ClickableViewPager.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions count from 0, so 7 is the eighth and last slide. For example, a tap on
                // position 3 jumps to 4, and a tap on 7 leaves the walkthrough. Adding or removing
                // slides means changing this bound.
                if (position < 7) {
                    mViewPager.setCurrentItem(position + 1);
                } else {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        settingsStore.setIntroCompleted("true");
                        startActivity(new Intent(IntroActivity.this, CalculatorActivity.class));
                    } else {
                        // Android 6.0+ needs the storage permissions granted at runtime
                        if (ContextCompat.checkSelfPermission(IntroActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(IntroActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            settingsStore.setIntroCompleted("true");
                            startActivity(new Intent(IntroActivity.this, CalculatorActivity.class));
                        } else {
                            // The completion flag is not set on this branch; PermissionActivity
                            // sets it once both permissions come back granted.
                            startActivity(new Intent(IntroActivity.this, PermissionActivity.class));
                        }
                    }
                    // The transition override follows startActivity so that it applies to the
                    // launch just made. finish then removes the walkthrough from the back stack.
                    IntroActivity.this.overridePendingTransition(R.anim.enter, R.anim.exit);
                    IntroActivity.this.finish();
                }
            }
        });
        mSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip ends the walkthrough from any page with the same routing as a tap on the
                // last slide, so a change to one branch has to be mirrored in the other.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    settingsStore.setIntroCompleted("true");
                    startActivity(new Intent(IntroActivity.this, CalculatorActivity.class));
                } else {
                    // Android 6.0+ needs the storage permissions granted at runtime
                    if (ContextCompat.checkSelfPermission(IntroActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(IntroActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        settingsStore.setIntroCompleted("true");
                        startActivity(new Intent(IntroActivity.this, CalculatorActivity.class));
                    } else {
                        startActivity(new Intent(IntroActivity.this, PermissionActivity.class));
                    }
                }
                IntroActivity.this.overridePendingTransition(R.anim.enter, R.anim.exit);
                IntroActivity.this.finish();
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each selected page gets its own gradient, but the mapping is not in order:
                // position 0 shows gradient_slide_3, position 2 shows gradient_slide_1, and
                // positions 3 and 7 share gradient_slide_4. A position outside 0–7 keeps the
                // current background.
                switch (position) {
                    case 0:
                        mRelativeLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_slide_3));
                        break;
                    case 1:
                        mRelativeLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_slide_2));
                        break;
                    case 2:
                        mRelativeLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_slide_1));
                        break;
                    case 3:
                        mRelativeLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_slide_4));
                        break;
                    case 4:
                        mRelativeLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_slide_5));
                        break;
                    case 5:
                        mRelativeLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_slide_6));
                        break;
                    case 6:
                        mRelativeLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_slide_7));
                        break;
                    case 7:
                        mRelativeLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_slide_4));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Lets pages draw into the pager's padding and leaves no gap between them, so adjacent
        // slides meet edge to edge while swiping.
        mViewPager.setClipToPadding(false);
        mViewPager.setPageMargin(0);
        // The indicator is bound last, once the pager already has its adapter and listeners.
        mViewPagerIndicator.setupWithViewPager(mViewPager);
    }

}
