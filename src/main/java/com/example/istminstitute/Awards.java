/*
 * Shows a swipeable gallery of award images in a ViewPager with previous and next arrow buttons.
 * The images array feeds an ImagePagerAdapter, and both arrow click handlers and
 * updateArrowVisibility use images.length to find the last page index. updateArrowVisibility runs
 * once right after the adapter is set and again from onPageSelected, so the arrow icons follow
 * both swipes and arrow taps, since setCurrentItem also reports the new page through that
 * listener.
 */
package com.example.istminstitute;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

public class Awards extends AppCompatActivity {

    private ViewPager viewPager;
    private ImagePagerAdapter imagePagerAdapter;
    private ImageView previousArrow, nextArrow;

    /**
     * Array order is page order: index 0 is the first page. Adding or removing entries moves the
     * last index that the arrows check, with no other edits needed.
     */
    private int[] images = {
            R.drawable.award1,
            R.drawable.award2,
            R.drawable.award3,
            R.drawable.award4,
            R.drawable.award5,
            R.drawable.award6,
            R.drawable.award7,
            R.drawable.award8,
            R.drawable.award9,
            R.drawable.award10,
            R.drawable.award11,
            R.drawable.award12,
            R.drawable.award13,
            R.drawable.award14,
            R.drawable.award15,
            R.drawable.award16,
            R.drawable.award17,
            R.drawable.award18,
            R.drawable.award19,
            R.drawable.award20,
            R.drawable.award21,
            R.drawable.award22,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_awards);

        viewPager = findViewById(R.id.viewPager);
        previousArrow = findViewById(R.id.previousArrow);
        nextArrow = findViewById(R.id.nextArrow);

        // Create an instance of the ImagePagerAdapter and set it as the adapter for the ViewPager
        imagePagerAdapter = new ImagePagerAdapter(this, images);
        viewPager.setAdapter(imagePagerAdapter);

        // Set the initial arrow visibility based on the current position
        updateArrowVisibility(viewPager.getCurrentItem());

        // Set up a page change listener to update arrow visibility when the user swipes
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // The interface requires all three callbacks; only page selection matters here.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateArrowVisibility(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Set click listeners for the previous and next arrows
        previousArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = viewPager.getCurrentItem();
                // On the first page the tap is ignored instead of asking for page -1.
                if (currentPosition > 0) {
                    viewPager.setCurrentItem(currentPosition - 1);
                }
            }
        });

        nextArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = viewPager.getCurrentItem();
                // With 22 images the last index is 21; at position 21 the tap does nothing.
                if (currentPosition < images.length - 1) {
                    viewPager.setCurrentItem(currentPosition + 1);
                }
            }
        });
    }

    /**
     * Despite the name, only the arrow drawables change between enabled and disabled icons; both
     * arrows stay visible and clickable, and the bounds checks in the click handlers are what stop
     * movement past either end.
     */
    private void updateArrowVisibility(int currentPosition) {
        // Update the previous arrow visibility based on the current position
        if (currentPosition == 0) {
            previousArrow.setImageResource(R.drawable.ic_previous_arrow_disabled);
        } else {
            previousArrow.setImageResource(R.drawable.ic_previous_arrow_enabled);
        }

        // Update the next arrow visibility based on the current position
        if (currentPosition == images.length - 1) {
            nextArrow.setImageResource(R.drawable.ic_next_arrow_disabled);
        } else {
            nextArrow.setImageResource(R.drawable.ic_next_arrow_enabled);
        }
    }
}
