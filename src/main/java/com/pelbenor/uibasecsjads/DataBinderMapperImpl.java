/*
 * Answers data binding lookups for this module's layouts, view tags and property ids.
 * collectDependencies returns two more mappers, the base adapters one and the uibase one, for the
 * binding framework to consult as well. This mapper's own tables list no layouts, so both
 * getDataBinder overloads return null and getLayoutId returns 0 for every tag. convertBrIdToString
 * reads a fixed table of names.
 */
package com.pelbenor.uibasecsjads;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout id to a required-tag index. Nothing adds to it, so get returns SparseIntArray's
   * default of 0 for any key and the tag checks below are skipped.
   */
  private static final SparseIntArray tagRequired = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pelbenor.uibase.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // find the index of the view being referenced from tagRequired
    int indexInRequired = tagRequired.get(layoutId);
    if (indexInRequired > 0) {
      // get the view's tag value to compare with what's expected
      Object viewTag = view.getTag();
      if (viewTag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        switch(layoutId) {
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, since that read would throw on
    // either.
    if(views == null || views.length == 0) {
      return null;
    }
    // find the index of the view being referenced from tagRequired
    int indexInRequired = tagRequired.get(layoutId);
    if (indexInRequired > 0) {
      // get the view's tag value to compare with what's expected
      Object viewTag = views[0].getTag();
      if (viewTag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        switch(layoutId) {
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    // Boxed Integer so a missing key comes back as null and maps to 0, instead of throwing while
    // unboxing.
    Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in the table, for example 6.
    return BrNameHolder.brNames.get(localId);
  }

  /**
   * Lazy holder: the static initializer fills brNames the first time the class is touched, which
   * is the first convertBrIdToString call.
   */
  private static class BrNameHolder {
    static final SparseArray<String> brNames = new SparseArray<String>(6);
    static {
      brNames.put(0, "_all");
      brNames.put(1, "clickListener");
      brNames.put(2, "clickableParts");
      brNames.put(3, "page");
      brNames.put(4, "title");
      brNames.put(5, "vm");
    }
  }

  private static class LayoutIdHolder {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
