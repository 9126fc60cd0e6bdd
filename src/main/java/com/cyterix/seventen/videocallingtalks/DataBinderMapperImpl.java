/*
 * Maps layout resource ids to generated data-binding classes. The static table turns a layout id
 * into a small local key, and getDataBinder checks the root view's tag before building the
 * matching binding. collectDependencies adds the mappers of the base-adapters library and of
 * basic.simple.code, so the data-binding runtime can resolve their layouts as well. Only
 * activity_face_to_face_call is mapped here.
 */
package com.cyterix.seventen.videocallingtalks;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import ultra.live.call.R;

import unnamed.FaceToFaceCallBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Key 1 stands for activity_face_to_face_call, and SparseIntArray.get returns 0 for ids it
     * does not hold.
     */
    public static final  SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.activity_face_to_face_call, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new basic.simple.code.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, an unmapped layout id yields 0, the branch is skipped, and null is returned
        // so another mapper can answer.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The tag must name the default layout variant. Any other tag on a mapped
                    // layout throws instead of returning null.
                    if("layout/activity_face_to_face_call_0".equals(tag)) {
                        return new FaceToFaceCallBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_face_to_face_call is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinderForViews(DataBindingComponent component, View[] views, int layoutId) {
        // For a mapped layout this method only requires a tag on the first view, and it still
        // returns null.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
