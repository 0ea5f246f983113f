// Stand-in for GlideSlider's DefaultSliderView (com.github.firdausmaulan:GlideSlider), not served by any registry here.
// A slide that shows only its image.
package com.glide.slider.library.slidertypes;

import android.content.Context;
import android.view.View;

public class DefaultSliderView extends BaseSliderView {

    public DefaultSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return buildImageFrame();
    }
}
