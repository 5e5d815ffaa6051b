/*
 * Holds typed references to the views of a search screen layout in public final fields. inflate
 * inflates the layout without a parent and looks up each required child in a fixed order. It then
 * either hands them all to the constructor or throws, naming the first id it failed to find. The
 * constructor stores most views more than once, under a positional name and under one or two other
 * names. As a result, several fields can point at the same view object. getRoot returns the
 * inflated ConstraintLayout.
 */
package com.melriza.mljcaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

public final class ActivitySearchBinding implements ViewBinding {
    /**
     * The fields down to rootLayout hold each view under a name based on its place in the layout;
     * these are the names that inflate's arguments fill.
     */
    public final ImageView clearHistoryIcon;

    public final TextView firstResultTitle;

    public final TextView firstSectionTitle;

    public final FlexboxLayout tagsLayout;

    public final ImageView fourthIcon;

    public final RecyclerView historyList;

    public final FrameLayout historyContainer;

    public final TextView historyTitle;

    public final EditText searchInput;

    public final ImageView secondIcon;

    public final RecyclerView secondResultList;

    public final TextView secondResultTitle;

    public final TextView secondSectionTitle;

    public final TextView thirdResultTitle;

    public final RecyclerView firstResultList;

    public final ImageView thirdIcon;

    public final TextView thirdSectionTitle;

    public final ImageView firstIcon;

    public final ConstraintLayout rootLayout;

    // SearchActivity's names for the same views (set in the constructor).
    public final ImageView backButton;

    /**
     * searchButton is the same ImageView as secondIcon, so a listener or visibility change made
     * through either name shows through the other.
     */
    public final ImageView searchButton;

    public final ImageView clearHistoryButton;

    public final FlexboxLayout historyFlexBox;

    public final ImageView noHistoryImage;

    public final TextView noHistoryText;

    public final TextView noHistoryButton;

    public final ImageView resultCover;

    public final TextView resultTitle;

    public final TextView resultInfo;

    public final TextView episodeTitle;

    public final RecyclerView episodeList;

    /**
     * playButton is a TextView, the very object stored as thirdSectionTitle, not a separate
     * button.
     */
    public final TextView playButton;

    /**
     * searchDataList is the second result RecyclerView and hotVideoList is the first, so these
     * names run opposite to the lookup order.
     */
    public final RecyclerView searchDataList;

    public final RecyclerView hotVideoList;

    // The review version's search screen (check/SearchActivity) names the same views so: back, search
    // field, clear-history icon, history list, popular list (set in the constructor).
    public final ImageView imgBack;

    public final EditText etSearch;

    public final ImageView ivClear;

    public final RecyclerView rvSearch1;

    public final RecyclerView rvSearch2;

    /**
     * The parameter order differs from the order in which the fields are declared. inflate passes
     * its lookups by position, so reordering parameters of equal type without changing the call
     * would silently swap views, for example the three section titles.
     */
    public ActivitySearchBinding(ConstraintLayout rootLayout, EditText searchInput,
                                  ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon,
                                  ImageView fourthIcon, FlexboxLayout tagsLayout, TextView historyTitle,
                                  FrameLayout historyContainer, ImageView clearHistoryIcon, RecyclerView historyList,
                                  TextView firstSectionTitle, TextView secondSectionTitle,
                                  TextView thirdSectionTitle, RecyclerView firstResultList,
                                  RecyclerView secondResultList, TextView firstResultTitle,
                                  TextView secondResultTitle, TextView thirdResultTitle) {
        // Every right-hand side here is a parameter, not a field, so the alias assignments do not
        // depend on the positional fields below being set first.
        this.rootLayout = rootLayout;
        // firstIcon gets two extra names (backButton, imgBack), as do thirdIcon
        // (clearHistoryButton, ivClear), historyList (episodeList, rvSearch1) and firstResultList
        // (hotVideoList, rvSearch2).
        this.backButton = firstIcon;
        this.searchButton = secondIcon;
        this.clearHistoryButton = thirdIcon;
        this.noHistoryImage = fourthIcon;
        this.historyFlexBox = tagsLayout;
        // An alias need not match the positional name's role: the ImageView passed as
        // clearHistoryIcon is stored as resultCover, and the section titles become resultInfo,
        // resultTitle and playButton.
        this.resultCover = clearHistoryIcon;
        this.episodeList = historyList;
        this.resultInfo = firstSectionTitle;
        this.resultTitle = secondSectionTitle;
        this.playButton = thirdSectionTitle;
        this.hotVideoList = firstResultList;
        this.searchDataList = secondResultList;
        this.noHistoryText = firstResultTitle;
        this.noHistoryButton = secondResultTitle;
        this.episodeTitle = thirdResultTitle;
        this.imgBack = firstIcon;
        this.etSearch = searchInput;
        this.ivClear = thirdIcon;
        this.rvSearch1 = historyList;
        this.rvSearch2 = firstResultList;

        this.searchInput = searchInput;

        this.firstIcon = firstIcon;

        this.secondIcon = secondIcon;

        this.thirdIcon = thirdIcon;

        this.fourthIcon = fourthIcon;

        this.tagsLayout = tagsLayout;

        // historyTitle and historyContainer, along with rootLayout, are the only views kept under
        // a single name.
        this.historyTitle = historyTitle;

        this.historyContainer = historyContainer;

        this.clearHistoryIcon = clearHistoryIcon;

        this.historyList = historyList;

        this.firstSectionTitle = firstSectionTitle;

        this.secondSectionTitle = secondSectionTitle;

        this.thirdSectionTitle = thirdSectionTitle;

        this.firstResultList = firstResultList;

        this.secondResultList = secondResultList;

        this.firstResultTitle = firstResultTitle;

        this.secondResultTitle = secondResultTitle;

        this.thirdResultTitle = thirdResultTitle;
    }

    /**
     * Throws NullPointerException naming the first missing id. A view of the wrong type instead
     * fails with ClassCastException when the generic lookup result is assigned. The returned root
     * has no parent, so the caller must attach getRoot() itself.
     */
    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        // The null parent and attachToRoot false make root the layout's own top view, detached
        // from any hierarchy.
        View root = inflater.inflate(2131427366, null, false);
        // id always holds the id of the lookup about to run. When a lookup returns null, the
        // nesting falls through to the throw with id still naming that view. For example, if the
        // EditText lookup fails, id keeps the value set just before it, and the message names that
        // resource.
        int id = 2131231145;
        // This ConstraintLayout and the two LinearLayouts below must be present for inflate to
        // succeed, but they are not passed to the constructor, so no field refers to them.
        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(root, 2131231145);
        if (constraintLayout != null) {
            id = 2131231456;
            EditText editText = ViewBindings.findChildViewById(root, 2131231456);
            if (editText != null) {
                id = 2131231543;
                ImageView imageView = ViewBindings.findChildViewById(root, 2131231543);
                if (imageView != null) {
                    id = 2131231546;
                    ImageView imageView1 = ViewBindings.findChildViewById(root, 2131231546);
                    if (imageView1 != null) {
                        id = 2131231561;
                        ImageView imageView2 = ViewBindings.findChildViewById(root, 2131231561);
                        if (imageView2 != null) {
                            id = 2131231582;
                            ImageView imageView3 = ViewBindings.findChildViewById(root, 2131231582);
                            if (imageView3 != null) {
                                id = 2131232279;
                                LinearLayout linearLayout = ViewBindings.findChildViewById(root, 2131232279);
                                if (linearLayout != null) {
                                    id = 2131232280;
                                    LinearLayout linearLayout1 = ViewBindings.findChildViewById(root, 2131232280);
                                    if (linearLayout1 != null) {
                                        id = 2131232291;
                                        FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(root, 2131232291);
                                        if (flexboxLayout != null) {
                                            // root is cast only after the first nine lookups
                                            // succeed. If the root is of another type, a
                                            // ClassCastException is thrown here instead of the
                                            // missing-view exception.
                                            ConstraintLayout rootLayout = (ConstraintLayout) root;
                                            id = 2131232449;
                                            TextView textView = ViewBindings.findChildViewById(root, 2131232449);
                                            if (textView != null) {
                                                id = 2131232450;
                                                FrameLayout frameLayout = ViewBindings.findChildViewById(root, 2131232450);
                                                if (frameLayout != null) {
                                                    id = 2131232451;
                                                    ImageView imageView5 = ViewBindings.findChildViewById(root, 2131232451);
                                                    if (imageView5 != null) {
                                                        id = 2131232452;
                                                        RecyclerView recyclerView = ViewBindings.findChildViewById(root, 2131232452);
                                                        if (recyclerView != null) {
                                                            id = 2131232453;
                                                            TextView textView1 = ViewBindings.findChildViewById(root, 2131232453);
                                                            if (textView1 != null) {
                                                                id = 2131232454;
                                                                TextView textView2 = ViewBindings.findChildViewById(root, 2131232454);
                                                                if (textView2 != null) {
                                                                    id = 2131232455;
                                                                    TextView textView3 = ViewBindings.findChildViewById(root, 2131232455);
                                                                    if (textView3 != null) {
                                                                        id = 2131232474;
                                                                        RecyclerView firstResultList = ViewBindings.findChildViewById(root, 2131232474);
                                                                        if (firstResultList != null) {
                                                                            id = 2131232475;
                                                                            RecyclerView secondResultList = ViewBindings.findChildViewById(root, 2131232475);
                                                                            if (secondResultList != null) {
                                                                                id = 2131232691;
                                                                                TextView textView4 = ViewBindings.findChildViewById(root, 2131232691);
                                                                                if (textView4 != null) {
                                                                                    id = 2131232700;
                                                                                    TextView textView5 = ViewBindings.findChildViewById(root, 2131232700);
                                                                                    if (textView5 != null) {
                                                                                        id = 2131232740;
                                                                                        TextView textView6 = ViewBindings.findChildViewById(root, 2131232740);
                                                                                        if (textView6 != null) {
                                                                                            // The arguments follow the constructor's parameter
                                                                                            // order. editText becomes searchInput, imageView
                                                                                            // through imageView3 become firstIcon through
                                                                                            // fourthIcon, and the last three TextViews become
                                                                                            // the three result titles.
                                                                                            return new ActivitySearchBinding(rootLayout, editText, imageView, imageView1, imageView2, imageView3, flexboxLayout, textView, frameLayout, imageView5, recyclerView, textView1, textView2, textView3, firstResultList, secondResultList, textView4, textView5, textView6);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // It throws Resources.NotFoundException itself if the id is unknown.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root stored by the constructor; for an instance built by inflate, that is the
     * inflated layout.
     */
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
