/*
 * Adds no behaviour to ViewPager: both constructors only pass through, and the two-argument one
 * lets it be inflated from a layout with its attributes.
 */
package syvoto.app.user.Core.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the right-to-left screens. Pages keep the adapter's order; the screens add their
 * pages in the order they should read and choose the first page with setCurrentItem.
 */
public class RtlViewPager extends ViewPager {

    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
