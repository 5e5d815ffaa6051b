/*
 * Binds ArtistImgBean.DataBean items into video rows. Each row has a looping player, a poster
 * image, a like count and a gift panel whose buttons play a one-shot GIF over the row. Taps on the
 * title, like and favorite areas, and single or double taps on the row body, go to a Video_Click
 * listener set with setVideo_Click. The gift flag and tap-timing fields are shared by all rows, so
 * a tap in one row affects how the next tap in any row is read. Data added with addAll_data shows
 * only after the caller notifies the adapter.
 */
package com.melriza.mljcaz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.custom.My_JZvdStd;
import com.melriza.mljcaz.entity.ArtistImgBean;
import com.melriza.mljcaz.tool.ToolUtil;

import java.util.List;

public class VestMyVideo_Adapter extends RecyclerView.Adapter<VestMyVideo_Adapter.ViewHolder> {
    private Context mContext;
    private List<ArtistImgBean.DataBean> dataBeanList;
    /**
     * Receives all forwarded row events. While it is null every tap is dropped, since each handler
     * checks it at click time.
     */
    public Video_Click videoClick;
    /**
     * Is true before any tap and after a double tap. It stays false after a single tap has fired,
     * so later taps go through the timing branch.
     */
    private boolean isFirstClick = true;
    /**
     * Time in milliseconds of the last tap that scheduled a single-tap callback, used to measure
     * the gap to the next tap.
     */
    private long lastClickTime = 0;
    /**
     * One open/closed flag for the gift panel, shared by all rows and toggled by iv_gift1.
     */
    private boolean isGiftFlag = false;

    /**
     * Keeps the caller's list itself, so addAll_data appends into that same list.
     */
    public VestMyVideo_Adapter(Context mContext, List<ArtistImgBean.DataBean> dataBeen) {
        this.mContext = mContext;
        this.dataBeanList = dataBeen;
    }

    /**
     * Adopts the given list when none is held, otherwise appends to the current one. It does not
     * notify the adapter, so the caller must do so for new rows to show.
     */
    public void addAll_data(List<ArtistImgBean.DataBean> dataBeen) {
        if (dataBeanList == null) {
            dataBeanList = dataBeen;
        } else {
            dataBeanList.addAll(dataBeen);
        }
    }

    /**
     * Returns the live list, including anything appended by addAll_data.
     */
    public List<ArtistImgBean.DataBean> getAll_List() {
        return dataBeanList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_pager_check, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null entry leaves the holder unbound, so the row keeps whatever a previous bind set.
        ArtistImgBean.DataBean dataBean = dataBeanList.get(position);
        if (dataBean != null) {
            holder.iv_gift1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Because the flag is adapter-wide, opening the panel in one row and then
                    // tapping iv_gift1 in another row hides that row's panel instead of showing
                    // it.
                    if (!isGiftFlag) {
                        isGiftFlag = true;
                        holder.ll_gift.setVisibility(View.VISIBLE);
                        holder.iv_gift2.setVisibility(View.VISIBLE);
                        holder.iv_gift3.setVisibility(View.VISIBLE);
                        holder.iv_gift4.setVisibility(View.VISIBLE);
                    } else {
                        isGiftFlag = false;
                        holder.ll_gift.setVisibility(View.GONE);
                        holder.iv_gift2.setVisibility(View.INVISIBLE);
                        holder.iv_gift3.setVisibility(View.INVISIBLE);
                        holder.iv_gift4.setVisibility(View.INVISIBLE);
                    }
                }
            });
            holder.iv_gift2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each gift button loads a different GIF resource into the same iv_gif view,
                    // replacing any GIF still playing there. The three handlers differ only in the
                    // resource.
                    Glide.with(mContext).asGif()
                            .load(R.drawable.gif_gift1)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .listener(new RequestListener<GifDrawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                    // Returning false lets Glide carry on with its normal failure
                                    // handling.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                    if (resource instanceof GifDrawable) {
                                        //该属性表示，gif 动画播放的次数。
                                        resource.setLoopCount(1);
                                    }
                                    // Returning false after setting the loop count lets Glide
                                    // still deliver the GIF to iv_gif, now set to play once.
                                    return false;
                                }
                            })

                            .into(holder.iv_gif);
                }
            });
            holder.iv_gift3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Glide.with(mContext).asGif()
                            .load(R.drawable.gif_gift2)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .listener(new RequestListener<GifDrawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                    if (resource instanceof GifDrawable) {
                                        resource.setLoopCount(1);
                                    }
                                    return false;
                                }
                            })

                            .into(holder.iv_gif);
                }
            });
            holder.iv_gift4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Glide.with(mContext).asGif()
                            .load(R.drawable.gif_gift3)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .listener(new RequestListener<GifDrawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                    if (resource instanceof GifDrawable) {
                                        resource.setLoopCount(1);
                                    }
                                    return false;
                                }
                            })

                            .into(holder.iv_gif);
                }
            });

            // The item's image is center-cropped into the player's poster view.
            Glide.with(mContext)
                    .load(dataBean.getImg())
                    .apply(RequestOptions.bitmapTransform(new CenterCrop()))
                    .into(holder.jz_video.posterImageView);
            holder.like_num.setText(ToolUtil.getCode_num(dataBean.getLikeCount()));

            // Only a value of 1 counts as liked; any other value shows the plain icon.
            if (dataBean.getIsLike() == 1) {
                holder.like_icon.setImageResource(R.mipmap.like_sel_icon);
            } else {
                holder.like_icon.setImageResource(R.mipmap.like_icon);
            }

            holder.csj_title.setText(dataBean.getVname());
            // getDesp is handed to the player as its source, with an empty title.
            holder.jz_video.setUp(dataBean.getDesp(), "");
            holder.jz_video.jzDataSource.looping = true;
            // Hides the player's own controls, time labels and progress views, so only the video
            // and the row's overlays show.
            holder.jz_video.fullscreenButton.setVisibility(View.GONE);
            holder.jz_video.currentTimeTextView.setVisibility(View.GONE);
            holder.jz_video.totalTimeTextView.setVisibility(View.GONE);
            holder.jz_video.videoCurrentTime.setVisibility(View.GONE);
            holder.jz_video.bottomProgressBar.setVisibility(View.GONE);
            holder.jz_video.progressBar.setVisibility(View.GONE);
            holder.jz_video.loadingProgressBar.setVisibility(View.GONE);
            holder.jz_video.setBufferProgress(8);
            // This is a static setting, so it applies to every player of the class, not only this
            // row.
            My_JZvdStd.setVideoImageDisplayType(3);


            // Type 1 hides img_pic so the player shows through. Any other type covers the player
            // with the same image, loaded from getImg.
            if (dataBean.getType() == 1) {
                holder.img_pic.setVisibility(View.GONE);

            } else {
                holder.img_pic.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(dataBean.getImg()).into(holder.img_pic);
            }


            // The bound item travels as the view's tag and is read at click time, so the callback
            // reports the item this holder shows when tapped.
            holder.video_all.setTag(dataBean);
            holder.video_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (videoClick != null) {
                        videoClick.video_all((ArtistImgBean.DataBean) v.getTag());
                    }
                }
            });

            holder.lin_like.setTag(dataBean);
            holder.lin_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (videoClick != null) {
                        videoClick.video_like((ArtistImgBean.DataBean) v.getTag());
                    }
                }
            });


            holder.lin_favorite.setTag(dataBean);
            holder.lin_favorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (videoClick != null) {
                        videoClick.video_favorite((ArtistImgBean.DataBean) v.getTag());
                    }
                }
            });

            // The adapter position goes in the tag so the tap handler below can report which row
            // was tapped.
            holder.rel_view.setTag(position);
            holder.rel_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int pos = (int) v.getTag();
                    long currentTime = System.currentTimeMillis();
                    // On a first tap, the handler records its time and schedules a single-tap
                    // report 210 ms later. A second tap in time sets isFirstClick back to true,
                    // which makes that report return without firing.
                    if (isFirstClick) {
                        isFirstClick = false;
                        lastClickTime = currentTime;
                        v.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isFirstClick) {
                                    return;
                                }
                                if (videoClick != null) {
                                    videoClick.videoTop_click(1, pos);
                                }
                            }
                        }, 210);
                    } else {
                        long deltaTime = currentTime - lastClickTime;
                        // Example: taps at 0 and 150 ms give a gap of 150, so a double tap (2) is
                        // reported. The runnable scheduled at 0 then sees isFirstClick true at 210
                        // ms and returns. With taps at 0 and 250 ms, a single tap fires at 210,
                        // and the second tap starts a new wait.
                        if (deltaTime < 200) {
                            //说明双击了
                            isFirstClick = true;
                            if (videoClick != null) {
                                videoClick.videoTop_click(2, pos);
                            }
                        } else {
                            // isFirstClick stays false after a single tap has fired, so later taps
                            // come here and start a new 210 ms wait just as a first tap would.
                            lastClickTime = currentTime;
                            v.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (isFirstClick) {
                                        return;
                                    }
                                    if (videoClick != null) {
                                        videoClick.videoTop_click(1, pos);
                                    }
                                }
                            }, 210);
                        }
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setVideo_Click(Video_Click videoClick) {
        this.videoClick = videoClick;
    }

    /**
     * Callbacks for row events. videoTop_click receives 1 for a single tap or 2 for a double tap
     * on the row body, followed by the row position.
     */
    public interface Video_Click {
        void video_all(ArtistImgBean.DataBean dataBean);

        void video_like(ArtistImgBean.DataBean dataBean);

        void video_favorite(ArtistImgBean.DataBean dataBean);

        void videoTop_click(int i, int i1);
    }


    /**
     * Looks up the row's views once, when the item view is created. Each bind then sets their
     * content and listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        My_JZvdStd jz_video;
        LinearLayout lin_favorite;
        LinearLayout lin_like;
        LinearLayout ll_gift;
        ImageView iv_gif;
        ImageView like_icon;
        ImageView favorite_icon;
        TextView like_num, favorite_num, csj_desc, csj_title, tag_display, tag_display_2, tag_display_3, tag_display_4;
        TextView video_all;
        ImageView iv_gift1;
        ImageView iv_gift2;
        ImageView iv_gift3;
        ImageView iv_gift4;
        RelativeLayout rel_view;
        ImageView img_pic;

        public ViewHolder(View view) {
            super(view);
            iv_gif = view.findViewById(R.id.iv_gif);
            ll_gift = view.findViewById(R.id.ll_gift);
            iv_gift1 = view.findViewById(R.id.iv_gift1);
            iv_gift2 = view.findViewById(R.id.iv_gift2);
            iv_gift3 = view.findViewById(R.id.iv_gift3);
            iv_gift4 = view.findViewById(R.id.iv_gift4);

            jz_video = view.findViewById(R.id.jz_video);
            lin_favorite = view.findViewById(R.id.lin_favorite);
            lin_like = view.findViewById(R.id.lin_like);

            favorite_icon = view.findViewById(R.id.favorite_icon);
            like_icon = view.findViewById(R.id.like_icon);

            favorite_num = view.findViewById(R.id.favorite_num);
            like_num = view.findViewById(R.id.like_num);

            csj_title = view.findViewById(R.id.csj_title);
            csj_desc = view.findViewById(R.id.csj_desc);

            tag_display = view.findViewById(R.id.tag_display);
            tag_display_2 = view.findViewById(R.id.tag_display_2);
            tag_display_3 = view.findViewById(R.id.tag_display_3);
            tag_display_4 = view.findViewById(R.id.tag_display_4);

            video_all = view.findViewById(R.id.video_all);
            rel_view = view.findViewById(R.id.rel_view);
            img_pic = view.findViewById(R.id.img_pic);

        }
    }

}
