/*
 * Maps layout resource ids to generated binding classes for eight layouts, and converts between
 * layout tags, layout ids and binding property names. getDataBinder first turns the resource id
 * into a small internal number through a sparse lookup. It then checks the root view's tag and
 * builds the matching binding. getLayoutId and convertBrIdToString read two tables held in nested
 * classes that fill lazily, and collectDependencies supplies three more mappers. When a layout is
 * added or renamed, the internal numbers, the lookup table, the switch and the tag strings must
 * all be changed together.
 */
package com.fenvoto.sjyouxyjcxyoujains;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymActivityMacrostatBindingImpl;
import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymActivityOldcamelBindingImpl;
import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymDialogMajorcellarBindingImpl;
import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymFragmentFoggyshrubBindingImpl;
import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymFragmentSoftcorridorBindingImpl;
import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymFragmentTemporalscoreBindingImpl;
import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymItemRandomparamBindingImpl;
import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymWindyclockBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can
   * mean "not one of these layouts".
   */
  private static final int LAYOUT_LAYOUTSYMACTIVITYMACROSTAT = 1;

  private static final int LAYOUT_LAYOUTSYMACTIVITYOLDCAMEL = 2;

  private static final int LAYOUT_LAYOUTSYMDIALOGMAJORCELLAR = 3;

  private static final int LAYOUT_LAYOUTSYMFRAGMENTFOGGYSHRUB = 4;

  private static final int LAYOUT_LAYOUTSYMFRAGMENTSOFTCORRIDOR = 5;

  private static final int LAYOUT_LAYOUTSYMFRAGMENTTEMPORALSCORE = 6;

  private static final int LAYOUT_LAYOUTSYMITEMRANDOMPARAM = 7;

  private static final int LAYOUT_LAYOUTSYMWINDYCLOCK = 8;

  /**
   * Capacity 8 matches the eight layouts put into it once by the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    // Keys are resource ids from R and values are the internal numbers switched on in
    // getDataBinder; a layout left out here is never bound by this mapper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sym_activity_macrostat, LAYOUT_LAYOUTSYMACTIVITYMACROSTAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sym_activity_oldcamel, LAYOUT_LAYOUTSYMACTIVITYOLDCAMEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sym_dialog_majorcellar, LAYOUT_LAYOUTSYMDIALOGMAJORCELLAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sym_fragment_foggyshrub, LAYOUT_LAYOUTSYMFRAGMENTFOGGYSHRUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sym_fragment_softcorridor, LAYOUT_LAYOUTSYMFRAGMENTSOFTCORRIDOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sym_fragment_temporalscore, LAYOUT_LAYOUTSYMFRAGMENTTEMPORALSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sym_item_randomparam, LAYOUT_LAYOUTSYMITEMRANDOMPARAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sym_windyclock, LAYOUT_LAYOUTSYMWINDYCLOCK);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not registered, such as a resource from another module, yields 0 and
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so a null tag throws for every registered layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag that names its own layout with the "_0" suffix. Any other
      // tag throws IllegalArgumentException naming the layout and the received tag rather than
      // returning null.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTSYMACTIVITYMACROSTAT: {
          if ("layout/layout_sym_activity_macrostat_0".equals(tag)) {
            return new LayoutSymActivityMacrostatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sym_activity_macrostat is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSYMACTIVITYOLDCAMEL: {
          if ("layout/layout_sym_activity_oldcamel_0".equals(tag)) {
            return new LayoutSymActivityOldcamelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sym_activity_oldcamel is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSYMDIALOGMAJORCELLAR: {
          if ("layout/layout_sym_dialog_majorcellar_0".equals(tag)) {
            return new LayoutSymDialogMajorcellarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sym_dialog_majorcellar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSYMFRAGMENTFOGGYSHRUB: {
          if ("layout/layout_sym_fragment_foggyshrub_0".equals(tag)) {
            return new LayoutSymFragmentFoggyshrubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sym_fragment_foggyshrub is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSYMFRAGMENTSOFTCORRIDOR: {
          if ("layout/layout_sym_fragment_softcorridor_0".equals(tag)) {
            return new LayoutSymFragmentSoftcorridorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sym_fragment_softcorridor is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSYMFRAGMENTTEMPORALSCORE: {
          if ("layout/layout_sym_fragment_temporalscore_0".equals(tag)) {
            return new LayoutSymFragmentTemporalscoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sym_fragment_temporalscore is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSYMITEMRANDOMPARAM: {
          if ("layout/layout_sym_item_randomparam_0".equals(tag)) {
            return new LayoutSymItemRandomparamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sym_item_randomparam is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSYMWINDYCLOCK: {
          if ("layout/layout_sym_windyclock_0".equals(tag)) {
            return new LayoutSymWindyclockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sym_windyclock is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unregistered layout ids, since every case either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; a missing tag on a registered layout throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No binding is built after the tag check, so every path through this overload returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    // This reverses the tag checks above: "layout/layout_sym_windyclock_0" yields
    // R.layout.layout_sym_windyclock, while an unmatched string gets null from the map and becomes
    // 0. The Integer is unboxed only after that null check.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so 8 gives "vm" and 9 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call, sized for exactly the three mappers added below in this
    // order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pelbenor.uibase.DataBinderMapperImpl());
    result.add(new com.pelbenor.uibasecsjads.DataBinderMapperImpl());
    return result;
  }

  /**
   * The JVM initialises this holder, and so fills its table, only when sKeys is first read by
   * convertBrIdToString. Its entries repeat the ids 0 to 8 with their names.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "cancel");
      sKeys.put(2, "clickListener");
      sKeys.put(3, "clickableParts");
      sKeys.put(4, "content");
      sKeys.put(5, "page");
      sKeys.put(6, "sure");
      sKeys.put(7, "title");
      sKeys.put(8, "vm");
    }
  }

  /**
   * Filled on the first getLayoutId call with a non-null tag, when the JVM initialises this
   * holder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      // Keys are the same tag strings getDataBinder accepts, and values are the resource ids keyed
      // in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/layout_sym_activity_macrostat_0", com.fenvoto.sjyouxyjcxyoujains.R.layout.layout_sym_activity_macrostat);
      sKeys.put("layout/layout_sym_activity_oldcamel_0", com.fenvoto.sjyouxyjcxyoujains.R.layout.layout_sym_activity_oldcamel);
      sKeys.put("layout/layout_sym_dialog_majorcellar_0", com.fenvoto.sjyouxyjcxyoujains.R.layout.layout_sym_dialog_majorcellar);
      sKeys.put("layout/layout_sym_fragment_foggyshrub_0", com.fenvoto.sjyouxyjcxyoujains.R.layout.layout_sym_fragment_foggyshrub);
      sKeys.put("layout/layout_sym_fragment_softcorridor_0", com.fenvoto.sjyouxyjcxyoujains.R.layout.layout_sym_fragment_softcorridor);
      sKeys.put("layout/layout_sym_fragment_temporalscore_0", com.fenvoto.sjyouxyjcxyoujains.R.layout.layout_sym_fragment_temporalscore);
      sKeys.put("layout/layout_sym_item_randomparam_0", com.fenvoto.sjyouxyjcxyoujains.R.layout.layout_sym_item_randomparam);
      sKeys.put("layout/layout_sym_windyclock_0", com.fenvoto.sjyouxyjcxyoujains.R.layout.layout_sym_windyclock);
    }
  }
}
