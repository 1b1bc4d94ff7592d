/*
 * A LinearLayout that inflates view_content_library when it is built and attaches the inflated
 * children straight to itself, so callers only create the view and add it.
 */
package com.seldaren.pos.activity.tablet.pos.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.seldaren.pos.R;

public class LibraryContentView extends LinearLayout {
    public LibraryContentView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing true attaches the inflated children to this layout, which makes the layout's
        // root their parent.
        inflater.inflate(R.layout.view_content_library, this , true);
    }
}
