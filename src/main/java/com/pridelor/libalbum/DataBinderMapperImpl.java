/*
 * Maps this module's layout resources to generated data binding classes. A layout resource id is
 * first turned into a small local constant through LAYOUT_IDS. getDataBinder switches on that
 * constant and checks the root view's tag string before building the matching binding class.
 * LayoutTagIdMap works in the opposite direction, turning a tag string back into a resource id,
 * and BindingVariableNames turns binding variable ids into names. collectMappers returns four
 * further mappers from other libraries.
 */
package com.pridelor.libalbum;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AlbumDialogBeautifyLoadingBinding;
import unnamed.AlbumSelectorFragmentBinding;
import unnamed.DataBinderMapper;
import unnamed.DataBindingComponent;
import unnamed.GarbageCacheFragmentBinding;
import unnamed.ItemAlbumImageSelectBinding;
import unnamed.LayoutCleanBinding;
import unnamed.LayoutCleanGarbageCacheBinding;
import unnamed.LayoutCleanSimilarBinding;
import unnamed.SimilarFragmentBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local layout indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0
     * can stand for an unknown layout.
     */
    public static final int LAYOUT_ALBUM_DIALOG_BEAUTIFY_LOADING = 1;

    public static final int LAYOUT_ALBUM_SELECTOR_FRAGMENT = 2;

    public static final int LAYOUT_GARBAGE_CACHE_FRAGMENT = 3;

    public static final int LAYOUT_ITEM_ALBUM_IMAGE_SELECT = 4;

    public static final int LAYOUT_LAYOUT_CLEAN = 5;

    public static final int LAYOUT_LAYOUT_CLEAN_GARBAGE_CACHE = 6;

    public static final int LAYOUT_LAYOUT_CLEAN_SIMILAR = 7;

    public static final int LAYOUT_SIMILAR_FRAGMENT = 8;

    /**
     * Keyed by resource id and sized for the eight layouts, which the static block below adds once
     * at class load.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(8);

    static {
        LAYOUT_IDS.put(R.layout.album_dialog_beautify_loading, LAYOUT_ALBUM_DIALOG_BEAUTIFY_LOADING);
        LAYOUT_IDS.put(R.layout.album_selector_fragment, LAYOUT_ALBUM_SELECTOR_FRAGMENT);
        LAYOUT_IDS.put(R.layout.garbage_cache_fragment, LAYOUT_GARBAGE_CACHE_FRAGMENT);
        LAYOUT_IDS.put(R.layout.item_album_image_select, LAYOUT_ITEM_ALBUM_IMAGE_SELECT);
        LAYOUT_IDS.put(R.layout.layout_clean, LAYOUT_LAYOUT_CLEAN);
        LAYOUT_IDS.put(R.layout.layout_clean_garbage_cache, LAYOUT_LAYOUT_CLEAN_GARBAGE_CACHE);
        LAYOUT_IDS.put(R.layout.layout_clean_similar, LAYOUT_LAYOUT_CLEAN_SIMILAR);
        LAYOUT_IDS.put(R.layout.similar_fragment, LAYOUT_SIMILAR_FRAGMENT);
    }

    /**
     * Returns null for any layout id absent from LAYOUT_IDS. For a known id it needs a tag and
     * returns a binding only if the tag matches that layout's expected string. For example,
     * R.layout.layout_clean maps to 5: a root view tagged layout/layout_clean_0 yields a
     * LayoutCleanBinding, while any other tag throws an IllegalArgumentException naming
     * layout_clean.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
                                         int layoutId) {
        // An unknown id yields 0 here, so the whole block is skipped.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout with an untagged root view fails with a RuntimeException instead of
            // returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case calls equals on a fixed string literal, so a tag that is not a String just
            // fails the match and reaches that case's throw.
            switch (localizedLayoutId) {
                case LAYOUT_ALBUM_DIALOG_BEAUTIFY_LOADING: {
                    if ("layout/album_dialog_beautify_loading_0".equals(tag)) {
                        return new AlbumDialogBeautifyLoadingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for album_dialog_beautify_loading is invalid. Received: " + tag);
                }
                case LAYOUT_ALBUM_SELECTOR_FRAGMENT: {
                    if ("layout/album_selector_fragment_0".equals(tag)) {
                        return new AlbumSelectorFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for album_selector_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_GARBAGE_CACHE_FRAGMENT: {
                    if ("layout/garbage_cache_fragment_0".equals(tag)) {
                        return new GarbageCacheFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for garbage_cache_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_ITEM_ALBUM_IMAGE_SELECT: {
                    if ("layout/item_album_image_select_0".equals(tag)) {
                        return new ItemAlbumImageSelectBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_album_image_select is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUT_CLEAN: {
                    if ("layout/layout_clean_0".equals(tag)) {
                        return new LayoutCleanBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_clean is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUT_CLEAN_GARBAGE_CACHE: {
                    if ("layout/layout_clean_garbage_cache_0".equals(tag)) {
                        return new LayoutCleanGarbageCacheBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_clean_garbage_cache is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUT_CLEAN_SIMILAR: {
                    if ("layout/layout_clean_similar_0".equals(tag)) {
                        return new LayoutCleanSimilarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_clean_similar is invalid. Received: " + tag);
                }
                case LAYOUT_SIMILAR_FRAGMENT: {
                    if ("layout/similar_fragment_0".equals(tag)) {
                        return new SimilarFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for similar_fragment is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids this mapper does not know, since every case above either
        // returns or throws.
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Looks up the name in BindingVariableNames; an id outside 0 to 3 gives null from
        // SparseArray.get.
        return BindingVariableNames.namesById.get(localId);
    }

    /**
     * A null or empty array gives null, and a known layout whose first view has no tag throws.
     * Every other input also returns null.
     */
    @Override
    public ViewDataBinding getDataBinderForViews(DataBindingComponent component, View[] views,
                                                 int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same value an unregistered tag gives.
        if (tag == null) {
            return 0;
        }
        // The null check guards the unboxing: a missing key returns null from the HashMap, which
        // becomes 0 instead of a NullPointerException.
        Integer tmpVal = LayoutTagIdMap.layoutIdsByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectMappers() {
        // A new list is built on each call, and the capacity of 4 matches the four mappers added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.pridelor.libbase.DataBinderMapperImpl());
        result.add(new com.pridelor.libplayer.DataBinderMapperImpl());
        return result;
    }

    public static class BindingVariableNames {
        /**
         * Ids 0 to 3 map to the binding variable names, and id 0 is the _all entry.
         */
        public static final SparseArray<String> namesById = new SparseArray<String>(4);

        static {
            namesById.put(0, "_all");
            namesById.put(1, "click");
            namesById.put(2, "entryAdapter");
            namesById.put(3, "vm");
        }
    }

    public static class LayoutTagIdMap {
        /**
         * Each key is the exact tag string that getDataBinder expects for its layout, so this
         * table and the switch there must change together.
         */
        public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(8);

        static {
            layoutIdsByTag.put("layout/album_dialog_beautify_loading_0", R.layout.album_dialog_beautify_loading);
            layoutIdsByTag.put("layout/album_selector_fragment_0", R.layout.album_selector_fragment);
            layoutIdsByTag.put("layout/garbage_cache_fragment_0", R.layout.garbage_cache_fragment);
            layoutIdsByTag.put("layout/item_album_image_select_0", R.layout.item_album_image_select);
            layoutIdsByTag.put("layout/layout_clean_0", R.layout.layout_clean);
            layoutIdsByTag.put("layout/layout_clean_garbage_cache_0", R.layout.layout_clean_garbage_cache);
            layoutIdsByTag.put("layout/layout_clean_similar_0", R.layout.layout_clean_similar);
            layoutIdsByTag.put("layout/similar_fragment_0", R.layout.similar_fragment);
        }
    }
}
