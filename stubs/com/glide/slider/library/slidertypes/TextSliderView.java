// Stand-in for GlideSlider's TextSliderView (com.github.firdausmaulan:GlideSlider), not served by any registry here.
// A slide that shows its image with the description along the bottom.
package com.glide.slider.library.slidertypes;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TextSliderView extends BaseSliderView {

    public TextSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        FrameLayout frame = buildImageFrame();
        if (getDescription() != null && !getDescription().isEmpty()) {
            TextView text = new TextView(getContext());
            text.setText(getDescription());
            text.setTextColor(Color.WHITE);
            text.setBackgroundColor(0x77000000);
            text.setPadding(16, 8, 16, 8);
            frame.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        return frame;
    }
}
