/*
 * Binds the search_act layout, the largest here, to fifteen typed child views under a
 * RelativeLayout root, including two RecyclerViews and one view of the app's own TXTlowLayout
 * class. inflate builds the tree from the resource and passes its root to bind. bind can also be
 * used alone on a tree inflated elsewhere from the same layout. bind looks up the children in a
 * fixed order, stopping at the first missing id with an exception, so a returned binding has every
 * field populated and stays unchanged afterwards.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.custom.TXTlowLayout;

public final class SearchActBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editTxt;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClean;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final ImageView imgS;

  @NonNull
  public final LinearLayout linNull;

  @NonNull
  public final LinearLayout linTxt;

  /**
   * Two RecyclerViews with separate ids, recycle_view and recycle_view_data; renaming one in the
   * layout only breaks its own lookup. Neither gets a layout manager or adapter here.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RecyclerView recycleViewData;

  @NonNull
  public final RelativeLayout relHie;

  @NonNull
  public final RelativeLayout relSearch;

  @NonNull
  public final RelativeLayout searchData;

  @NonNull
  public final LinearLayout searchTop;

  @NonNull
  public final TextView txSearch;

  /**
   * Declared with the app's own TXTlowLayout type, so the view with id txt_his must be that class
   * or a subclass, or the generic lookup's implicit cast throws ClassCastException.
   */
  @NonNull
  public final TXTlowLayout txtHis;

  /**
   * Takes fifteen views in the same order bind passes them; swapping two of the same type, such as
   * imgClean and imgDel, still compiles but wires the wrong views to the fields.
   */
  private SearchActBinding(@NonNull RelativeLayout rootView, @NonNull EditText editTxt,
      @NonNull ImageView imgBack, @NonNull ImageView imgClean, @NonNull ImageView imgDel,
      @NonNull ImageView imgS, @NonNull LinearLayout linNull, @NonNull LinearLayout linTxt,
      @NonNull RecyclerView recycleView, @NonNull RecyclerView recycleViewData,
      @NonNull RelativeLayout relHie, @NonNull RelativeLayout relSearch,
      @NonNull RelativeLayout searchData, @NonNull LinearLayout searchTop,
      @NonNull TextView txSearch, @NonNull TXTlowLayout txtHis) {
    this.rootView = rootView;
    this.editTxt = editTxt;
    this.imgBack = imgBack;
    this.imgClean = imgClean;
    this.imgDel = imgDel;
    this.imgS = imgS;
    this.linNull = linNull;
    this.linTxt = linTxt;
    this.recycleView = recycleView;
    this.recycleViewData = recycleViewData;
    this.relHie = relHie;
    this.relSearch = relSearch;
    this.searchData = searchData;
    this.searchTop = searchTop;
    this.txSearch = txSearch;
    this.txtHis = txtHis;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root stays unattached and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; addView does it below, and that needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.search_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActBinding bind(@NonNull View rootView) {
    // id holds the current lookup's id: if the first thirteen lookups succeed and tx_search is
    // missing, the break leaves id at R.id.tx_search and txt_his is never checked.
    int id;
    missingId: {
      id = R.id.edit_txt;
      EditText editTxt = ViewBindings.findChildViewById(rootView, id);
      if (editTxt == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_clean;
      ImageView imgClean = ViewBindings.findChildViewById(rootView, id);
      if (imgClean == null) {
        break missingId;
      }

      id = R.id.img_del;
      ImageView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.img_s;
      ImageView imgS = ViewBindings.findChildViewById(rootView, id);
      if (imgS == null) {
        break missingId;
      }

      id = R.id.lin_null;
      LinearLayout linNull = ViewBindings.findChildViewById(rootView, id);
      if (linNull == null) {
        break missingId;
      }

      id = R.id.lin_txt;
      LinearLayout linTxt = ViewBindings.findChildViewById(rootView, id);
      if (linTxt == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.recycle_view_data;
      RecyclerView recycleViewData = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewData == null) {
        break missingId;
      }

      id = R.id.rel_hie;
      RelativeLayout relHie = ViewBindings.findChildViewById(rootView, id);
      if (relHie == null) {
        break missingId;
      }

      id = R.id.rel_search;
      RelativeLayout relSearch = ViewBindings.findChildViewById(rootView, id);
      if (relSearch == null) {
        break missingId;
      }

      id = R.id.search_data;
      RelativeLayout searchData = ViewBindings.findChildViewById(rootView, id);
      if (searchData == null) {
        break missingId;
      }

      id = R.id.search_top;
      LinearLayout searchTop = ViewBindings.findChildViewById(rootView, id);
      if (searchTop == null) {
        break missingId;
      }

      id = R.id.tx_search;
      TextView txSearch = ViewBindings.findChildViewById(rootView, id);
      if (txSearch == null) {
        break missingId;
      }

      // Last lookup; reaching it means the fourteen views before it were all found.
      id = R.id.txt_his;
      TXTlowLayout txtHis = ViewBindings.findChildViewById(rootView, id);
      if (txtHis == null) {
        break missingId;
      }

      // Cast throws ClassCastException if the root is not a RelativeLayout, reached only after all
      // fifteen children were found.
      return new SearchActBinding((RelativeLayout) rootView, editTxt, imgBack, imgClean, imgDel,
          imgS, linNull, linTxt, recycleView, recycleViewData, relHie, relSearch, searchData,
          searchTop, txSearch, txtHis);
    }
    // getResourceName turns the id into its full resource name, so the message names the missing
    // view, for example by its entry name edit_txt when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
