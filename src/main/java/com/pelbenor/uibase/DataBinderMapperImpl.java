/*
 * Connects layout resource ids and root-view tags to the generated binding classes for five
 * layouts of this module. getDataBinder translates a resource id through INTERNAL_LAYOUT_ID_LOOKUP
 * and checks the root view's tag before building the matching BindingImpl. getLayoutId goes the
 * other way, from tag to resource id. convertBrIdToString turns a variable id into its name, and
 * collectDependencies hands the runtime one further mapper to consult.
 */
package com.pelbenor.uibase;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbenor.uibase.databinding.DialogAppagreeBindingImpl;
import com.pelbenor.uibase.databinding.FragmentExtParamsBindingImpl;
import com.pelbenor.uibase.databinding.FragmentYbAccountBindingImpl;
import com.pelbenor.uibase.databinding.FragmentYbaboutBindingImpl;
import com.pelbenor.uibase.databinding.FragmentYbwebBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGAPPAGREE = 1;

  private static final int LAYOUT_FRAGMENTEXTPARAMS = 2;

  private static final int LAYOUT_FRAGMENTYBACCOUNT = 3;

  private static final int LAYOUT_FRAGMENTYBABOUT = 4;

  private static final int LAYOUT_FRAGMENTYBWEB = 5;

  /**
   * Keys are R.layout ids and values are the local LAYOUT_ constants 1 to 5. A missing key reads
   * back as 0, which no constant uses.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_appagree, LAYOUT_DIALOGAPPAGREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ext_params, LAYOUT_FRAGMENTEXTPARAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_yb_account, LAYOUT_FRAGMENTYBACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ybabout, LAYOUT_FRAGMENTYBABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ybweb, LAYOUT_FRAGMENTYBWEB);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The only dependency is the binding library's base adapters mapper, so the returned list
    // always has exactly one element.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_ybweb gives 5, while an id from another module gives 0 and
    // goes straight to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose root has no tag is treated as an error, not as an unknown
      // layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGAPPAGREE: {
          // The tag must equal the exact "layout/<name>_0" string. Any other tag throws instead of
          // falling back to null.
          if("layout/dialog_appagree_0".equals(tag)) {
            return new DialogAppagreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_appagree is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXTPARAMS: {
          if("layout/fragment_ext_params_0".equals(tag)) {
            return new FragmentExtParamsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ext_params is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTYBACCOUNT: {
          if("layout/fragment_yb_account_0".equals(tag)) {
            return new FragmentYbAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_yb_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTYBABOUT: {
          if("layout/fragment_ybabout_0".equals(tag)) {
            return new FragmentYbaboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ybabout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTYBWEB: {
          if("layout/fragment_ybweb_0".equals(tag)) {
            return new FragmentYbwebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ybweb is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before the layout id is looked at.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only registered ids have their first view's tag checked. This method returns null for every
    // layout id, including the five registered ones.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both null and unknown tags give 0. For example, "layout/dialog_appagree_0" gives
    // R.layout.dialog_appagree.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray returns null for an id with no entry, so 5 gives "vm" and 6 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Ids 0 to 5 each map to one variable name, which convertBrIdToString looks up.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
      sKeys.put(2, "clickableParts");
      sKeys.put(3, "page");
      sKeys.put(4, "title");
      sKeys.put(5, "vm");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the tag strings that getDataBinder checks, and values are R.layout ids, so this
     * table is the reverse of that check.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/dialog_appagree_0", R.layout.dialog_appagree);
      sKeys.put("layout/fragment_ext_params_0", R.layout.fragment_ext_params);
      sKeys.put("layout/fragment_yb_account_0", R.layout.fragment_yb_account);
      sKeys.put("layout/fragment_ybabout_0", R.layout.fragment_ybabout);
      sKeys.put("layout/fragment_ybweb_0", R.layout.fragment_ybweb);
    }

    private InnerLayoutIdLookup() {}
  }
}
