/*
 * Collects a feedback report: one or more of six fixed feedback types, a description and up to 9
 * gallery images, then submits it in two stages. Tapping submit checks the inputs, shows a
 * progress dialog and starts a 10-second timeout. Each selected image is uploaded on its own. Only
 * when the number of returned image URLs equals the number of selected images is the JSON report
 * posted to the insert endpoint. On success the screen closes and the feedback list opens. Picking
 * images needs storage access first: all-files access on Android 11 and up, and read/write storage
 * permission below that.
 */
package com.melriza.mljcaz.check;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.PermissionUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.check.Customer_List_Check_Activity;
import com.melriza.mljcaz.adapter.Service_Image_Adapter;
import com.melriza.mljcaz.adapter.Service_Type_Adapter;
import com.melriza.mljcaz.base.NewBaseActivity;
import com.melriza.mljcaz.databinding.ActivityCustomerCheckBinding;
import com.melriza.mljcaz.entity.ServiceSubmitBean;
import com.melriza.mljcaz.entity.ServiceTypeBean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.GlideEngine;
import com.melriza.mljcaz.tool.ToolUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class Customer_Check_Activity extends NewBaseActivity {
    /**
     * Tag used by the log calls in the upload and submit reply handlers.
     */
    private static String TAG = "Customer_Service_Activity";



    /**
     * Assigned in getLayoutID and used as the Context for the permission explanation dialog.
     */
    private Customer_Check_Activity instance;
    /**
     * Assigned in getLayoutID; every other method reaches the views through it.
     */
    private ActivityCustomerCheckBinding binding;
    private Service_Type_Adapter serviceTypeAdapters;
    /**
     * Built in initView with six entries; the adapter keeps their order, and the submit handler
     * reads the selection back in that order.
     */
    private List<ServiceTypeBean> serviceTypeAdapterList = new ArrayList<>();
    private Service_Image_Adapter serviceImageAdapter;
    /**
     * The same list object is handed to the image adapter, so adding or removing entries followed
     * by notifyDataSetChanged is enough to refresh the strip; its size is also the number of
     * upload replies the submit flow waits for.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();


    @Override
    protected View getLayoutID() {
        instance = this;
        binding = ActivityCustomerCheckBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Explains why storage access is needed before any request is made; only the OK button goes on
     * to checkPermisstion, and Cancel just closes the dialog.
     */
    public void showAlertDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("应用将申请获得存储权限 用于及时反馈您提交的问题。");
        builder.setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss(); // 关闭对话框
            checkPermisstion();
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss(); // 关闭对话框
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show(); // 显示对话框
    }

    @Override
    public void viewClick(View view) {
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
            // When access is already held the picker opens directly; otherwise the explanation
            // dialog is shown first, so the system prompt or settings page comes only after the
            // user agrees.
            case R.id.ll_add_image:
                //添加照片
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.R){
                    if (!Environment.isExternalStorageManager()){
                        //没有全部文件 申请权限
                        showAlertDialog(instance);

                    }else{
                        selectPhoto();
                    }
                }else{
                    if (PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                        selectPhoto();

                    }else{
                        showAlertDialog(instance);
                    }
                }


                break;
            case R.id.tx_service:
                List<ServiceTypeBean> dataList=serviceTypeAdapters.getData();
                // Encodes the selection as one character per type, in adapter order, for example
                // first and third types selected gives "101000".
                StringBuilder stringBuilder=new StringBuilder();
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).isSelectFlag()){
                        stringBuilder.append("1");
                    }else{
                        stringBuilder.append("0");
                    }
                }
                // initView creates exactly six types, so "000000" means nothing is selected.
                if (stringBuilder.toString().equals("000000")){
                    toast("请选择咨询反馈类型");
                    return;
                }
                if (binding.etDescribe.getText().toString().isEmpty()){
                    toast("请输入补充描述");
                    return;
                }
                if (localMediaList.isEmpty()){
                    toast("请选择图片");
                    return;
                }
                // The delayed message is the timeout: if nothing removes it within 10000 ms,
                // requestHandler hides the progress dialog and shows a timeout toast.
                ToolUtil.show_progress(this);
                requestHandler.sendEmptyMessageDelayed(1,10000);

                ServiceSubmitBean serviceSubmitBean=new ServiceSubmitBean();
                serviceSubmitBean.setDescription(binding.etDescribe.getText().toString());
                serviceSubmitBean.setFeedbackType(stringBuilder.toString());
                serviceSubmitBean.setPhoneNumber("mj");
                serviceSubmitBean.setUid(Api.uid);
                //上传图片然后提交
                imageList.clear();
                // One upload is issued per selected image. Replies are counted in imageList rather
                // than matched back to their image, so the URL order in the report follows reply
                // order.
                for (int i = 0; i < localMediaList.size(); i++) {
                    LocalMedia localMedia=localMediaList.get(i);
                    String post_image_path=null;
                    // Prefers the compressed file, and falls back to the original path when
                    // compression failed or produced no path.
                    if (localMedia.getCompressPath()!=null && !localMedia.getCompressPath().isEmpty()){
                        post_image_path=localMedia.getCompressPath();
                    }else{
                        post_image_path=localMedia.getRealPath();
                    }

                    Log.e(TAG, "=="+localMedia.getRealPath()+"=="+localMedia.getCompressPath() );
                    OkHttpManager.getInstance().uploadImageFile("",post_image_path, new OkHttpManager.StringCallback() {
                        @Override
                        public void onResponse(String s) {
                            try {
                                JSONObject jsonObject=new JSONObject(s);
                                // A reply only counts when its code is 200 and its data, the
                                // uploaded image URL, is non-empty.
                                if(jsonObject.getInt("code")==200){
                                    if (!jsonObject.getString("data").isEmpty()){
                                        //把图片地址加入 imageList
                                        serviceSubmitBean.getImageUrl().add(jsonObject.getString("data"));
                                        imageList.add(jsonObject.getString("data"));
                                        // Fires on the reply that completes the set, for example
                                        // the third successful reply when three images are
                                        // selected, so the report is posted once with every URL in
                                        // it.
                                        if (imageList.size()==localMediaList.size()){
                                            //图片全部上传成功 上传反馈数据
                                            Gson gson=new Gson();
                                            // Gson serializes the whole bean, including the
                                            // imageUrl list filled by the upload replies above.
                                            String json=gson.toJson(serviceSubmitBean);
                                            OkHttpManager.getInstance().postByJsonObject(Api.http + "md-customer/insert", json, new OkHttpManager.StringCallback() {
                                                @Override
                                                public void onResponse(String str) {
                                                    ToolUtil.hide_progress();
                                                    // Clears the pending timeout message so the timeout
                                                    // toast does not appear after a real reply.
                                                    requestHandler.removeCallbacksAndMessages(null);
                                                    try {
                                                        if (new JSONObject(str).getInt("code")==200){
                                                            // The form is finished before the list opens, so
                                                            // pressing back from the list does not return to the
                                                            // submitted form.
                                                            finish();
                                                            startActivity(new Intent(Customer_Check_Activity.this, Customer_List_Check_Activity.class));
                                                        }else{
                                                            // optString returns an empty string when no message
                                                            // field is present, so the toast shows only when the
                                                            // server sent text.
                                                            if (!new JSONObject(str).optString("message").isEmpty()){
                                                                toast(new JSONObject(str).optString("message"));
                                                            }
                                                        }
                                                    } catch (JSONException e) {
                                                        Log.e(TAG, "feedback post reply parse failed", e);
                                                    }
                                                }

                                                @Override
                                                public void onFailure(IOException e) {
                                                    ToolUtil.hide_progress();
                                                }
                                            });

                                        }
                                    }

                                }
                            } catch (JSONException e) {
                                Log.e(TAG, "image upload reply parse failed", e);
                            }
                        }

                        @Override
                        public void onFailure(IOException e) {

                        }
                    });
                }


                break;
            case R.id.tv_my_feedback:
                startActivity(new Intent(this, Customer_List_Check_Activity.class));
                break;
        }
    }

    /**
     * Runs after the user agrees in the explanation dialog. On Android 11 and up it opens this
     * app's all-files access settings page; below that it requests the read/write storage group
     * and sends the user to the app details page if it is denied.
     */
    private void checkPermisstion(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //Android 11以上动态申请 存储权限
            if (!Environment.isExternalStorageManager()) {
                toast("需要打开媒体和文件存储权限才能选择相册");
                // The package URI makes the settings page open on this app's entry rather than on
                // the general list.
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            } else {
                selectPhoto();
            }
        }else{
            //Android 10 以下申请存储权限
            if (PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                selectPhoto();
            }else{
                PermissionUtils.permissionGroup(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        selectPhoto();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        toast("需要打开媒体和文件存储权限才能选择相册");
                        PermissionUtils.launchAppDetailsSettings();
                    }
                }).request();
            }

        }
    }

    @Override
    protected void initView() {

        // The six feedback types all start unselected, with ids "0" to "5"; their order fixes each
        // type's position in the submitted type string.
        ServiceTypeBean serviceTypeBean=new ServiceTypeBean();
        serviceTypeBean.setId("0");
        serviceTypeBean.setName("应用体验");
        serviceTypeBean.setSelectFlag(false);
        serviceTypeAdapterList.add(serviceTypeBean);

        ServiceTypeBean serviceTypeBean1=new ServiceTypeBean();
        serviceTypeBean1.setId("1");
        serviceTypeBean1.setName("艺术分享");
        serviceTypeBean1.setSelectFlag(false);
        serviceTypeAdapterList.add(serviceTypeBean1);

        ServiceTypeBean serviceTypeBean2=new ServiceTypeBean();
        serviceTypeBean2.setId("2");
        serviceTypeBean2.setName("名画咨询");
        serviceTypeBean2.setSelectFlag(false);
        serviceTypeAdapterList.add(serviceTypeBean2);

        ServiceTypeBean serviceTypeBean3=new ServiceTypeBean();
        serviceTypeBean3.setId("3");
        serviceTypeBean3.setName("创作反馈");
        serviceTypeBean3.setSelectFlag(false);
        serviceTypeAdapterList.add(serviceTypeBean3);

        ServiceTypeBean serviceTypeBean4=new ServiceTypeBean();
        serviceTypeBean4.setId("4");
        serviceTypeBean4.setName("我要发布");
        serviceTypeBean4.setSelectFlag(false);
        serviceTypeAdapterList.add(serviceTypeBean4);

        ServiceTypeBean serviceTypeBean5=new ServiceTypeBean();
        serviceTypeBean5.setId("5");
        serviceTypeBean5.setName("其他问题");
        serviceTypeBean5.setSelectFlag(false);
        serviceTypeAdapterList.add(serviceTypeBean5);

        serviceTypeAdapters=new Service_Type_Adapter(serviceTypeAdapterList);
        // 使用自定义的 FlexboxLayoutManager 来禁用滚动
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                // 禁用垂直方向的滚动
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                // 禁用水平方向的滚动
                return false;
            }
        };

        // 设置 FlexboxLayoutManager 的属性
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        // 设置 RecyclerView 的布局管理器
        binding.rvService.setLayoutManager(flexboxLayoutManager);


        binding.rvService.setAdapter(serviceTypeAdapters);

        // Passing localMediaList itself lets the add and delete paths update the strip through
        // that one shared list.
        serviceImageAdapter=new Service_Image_Adapter(localMediaList,this);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        binding.rvAddImage.setLayoutManager(layoutManager);
        binding.rvAddImage.setAdapter(serviceImageAdapter);

        // Removes by adapter position, which lines up with localMediaList because the adapter
        // displays that list directly.
        serviceImageAdapter.setDeleteImage(new Service_Image_Adapter.DeleteImage() {
            @Override
            public void delete(int position) {
                localMediaList.remove(position);
                serviceImageAdapter.notifyDataSetChanged();
            }
        });

        binding.tvMyFeedback.setPaintFlags(binding.tvMyFeedback.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
        binding.etDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String simple=editable.toString();
                // Shows the current character count of the description.
                binding.tvInputCount.setText(String.valueOf(editable.length()));
            }
        });
        // Each of these clicks is routed to viewClick, which switches on the view id.
        binding.imgBack.setOnClickListener(this);
        binding.txService.setOnClickListener(this);
        binding.llAddImage.setOnClickListener(this);
        binding.tvMyFeedback.setOnClickListener(this);
    }

    /**
     * Enforces the 9-image total across repeated picks; when 9 are already held it only shows a
     * toast.
     */
    private void selectPhoto() {
        if (localMediaList.size()>=9){
            toast("不能选择超过9张图片");
            return;
        }
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(false)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(9-localMediaList.size())
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        // Compresses each picked image with Luban before it is returned; files
                        // within the ignoreBy(100) threshold are left as they are.
                        Luban.with(context).load(source).ignoreBy(100).setCompressListener(new OnNewCompressListener() {

                            @Override
                            public void onSuccess(String source, File compressFile) {
                                if (call != null) {
                                    call.onCallback(source, compressFile.getAbsolutePath());
                                }
                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                if (call != null) {
                                    // A null result leaves the image without a compressed path, so
                                    // the submit flow uploads the original file instead.
                                    call.onCallback(source, null);
                                }
                            }

                            @Override
                            public void onStart() {

                            }
                        }).launch();
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // New picks are appended to the images already chosen rather than
                        // replacing them.
                        localMediaList.addAll(result);
                        serviceImageAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * URLs returned by the image uploads of the current submission; its size is compared with
     * localMediaList.size() to decide when to post the report.
     */
    private List<String> imageList=new ArrayList<>();

    /**
     * Bound to the looper of the thread that creates the activity. Any message it receives is
     * treated as the submit timeout, whatever its what value.
     */
    private Handler requestHandler=new Handler(Looper.myLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            ToolUtil.hide_progress();
            toast("请求超时");
        }
    };
}
