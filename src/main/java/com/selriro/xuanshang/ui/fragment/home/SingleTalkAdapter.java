/*
 * Binds one-to-one chat messages from the JPush IM SDK into list rows, each holding a left and a
 * right message view. convert shows the right view when the sender's user name equals the current
 * user's phone, and the left view otherwise. showMessage then fills that view with the sender
 * name, the avatar, and either text or an image. Text goes through handlerEmojiText, which turns
 * bracketed emoji tokens into inline bitmaps. Images show the local original if there is one;
 * otherwise they show a thumbnail while the original downloads and the list is rebound.
 */
package com.selriro.xuanshang.ui.fragment.home;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.move.commen.ARouteConfig;
import com.selriro.xuanshang.R;
import com.selriro.xuanshang.utils.BitmapUtil;
import com.selriro.xuanshang.utils.DisplayUtil;
import com.selriro.xuanshang.utils.TimeUtil;
import com.selriro.xuanshang.utils.UserUtils;
import com.sqk.emojirelease.Emoji;
import com.sqk.emojirelease.EmojiUtil;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class SingleTalkAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {
    public SingleTalkAdapter(@Nullable List<Message> data) {
        super(R.layout.single_talk_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Message item) {
        holder.setText(R.id.tv_time, TimeUtil.getCurrentAllTime(item.getCreateTime()));

        View vLeft=holder.getView(R.id.v_left);
        View vRight=holder.getView(R.id.v_right);
        // Both sides are hidden first because rows are reused; without this, a recycled row could
        // show an older message on the other side.
        vLeft.setVisibility(View.GONE);
        vRight.setVisibility(View.GONE);
        UserInfo userInfo=item.getFromUser();
        String name= UserUtils.getUser().getPhone();
        if(TextUtils.equals(userInfo.getUserName(),name))
        {
            vRight.setVisibility(View.VISIBLE);
            showMessage(mContext,vRight,item);
        }else{
            vLeft.setVisibility(View.VISIBLE);
            showMessage(mContext,vLeft,item);
        }
    }


    private void showMessage(Context mContext,View v,Message message){
        ImageView iv_pic=v.findViewById(R.id.iv_pic);
        TextView tv_txt=v.findViewById(R.id.tv_txt);
        TextView tv_name=v.findViewById(R.id.tv_name);
        ImageView iv_header=v.findViewById(R.id.iv_header);

        // Picture and text start hidden so a reused view shows only what matches this message's
        // type; any other content type leaves both hidden.
        iv_pic.setVisibility(View.GONE);
        tv_txt.setVisibility(View.GONE);

        // Checked for null so a side whose layout has no tv_name still binds.
        if(tv_name!=null)
            tv_name.setText(message.getFromUser().getNickname());

        File file=message.getFromUser().getAvatarFile();
        // The avatar is drawn with radius 40 only when the SDK has a local avatar file; otherwise
        // iv_header keeps whatever it showed before.
        if(file!=null)
            BitmapUtil.showRadiusImage(mContext,file.getPath(),40,iv_header);
        if(message.getContentType() == ContentType.text)
        {
            tv_txt.setVisibility(View.VISIBLE);
            // The text content is turned into JSON and its "text" field read; a missing field
            // gives an empty string from optString.
            String content=message.getContent().toJson();
            try {
                JSONObject jsonObject=new JSONObject(content);
                String text=jsonObject.optString("text");
                tv_txt.setText(text);
                try {
                    // Reads the text back from the view and replaces it with a spanned copy; any
                    // failure leaves the plain text set above in place.
                    handlerEmojiText(tv_txt,tv_txt.getText().toString(),mContext);
                }catch (Exception e)
                {e.printStackTrace();}
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }else if ( message.getContentType() == ContentType.image ){
            iv_pic.setVisibility(View.VISIBLE);
            Log.e("content",new Gson().toJson(message.getContent()));
            try {
                // optString returns an empty string for a missing key, so the isEmpty check treats
                // an absent "local_path" the same as an empty one.
                JSONObject jsonObject=new JSONObject(new Gson().toJson(message.getContent()));
                String url=jsonObject.optString("local_path");
                if(TextUtils.isEmpty(url)){
                    // No local original yet: show the thumbnail and fetch the original
                    url=jsonObject.optString("localThumbnailPath");
                    ((ImageContent)message.getContent()).downloadOriginImage(message, new DownloadCompletionCallback() {
                        @Override
                        public void onComplete(int status, String desc, File file) {
                            Log.e("downloadimg",desc);
                            // Rebinds the whole list after a finished download so the row can pick
                            // up the original's local path. A failed one keeps the thumbnail, as a
                            // rebind would only start it again.
                            if(status==0)
                                notifyDataSetChanged();

                        }
                    });
                }
                BitmapUtil.showImage(mContext,url,iv_pic);
                // Effectively final copy for the listener; it captures the path shown now, which
                // stays the thumbnail until the row is rebound after the download.
                String finalUrl = url;
                iv_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        ARouter.getInstance().build(ARouteConfig.getBigImg(finalUrl)).navigation();

                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Finds each bracketed run of non-whitespace characters, such as "[abc]" in "hi [abc]!", and
     * compares the whole match, brackets included, with each emoji's content string. On the first
     * equal emoji it sets an 18 dp image span over that range; tokens with no match stay as text.
     * The lazy quantifier ends a token at the first closing bracket, so "[a][b]" gives two
     * matches. The declared IOException is caught by showMessage along with every other exception.
     */
    public static void handlerEmojiText(TextView textView, String content, Context context) throws IOException {
        SpannableStringBuilder sb = new SpannableStringBuilder(content);
        String zhengze = "\\[(\\S+?)\\]";
        Pattern sina_pattern = Pattern.compile(zhengze);
        Matcher matcher = sina_pattern.matcher(content);
        while (matcher.find()) {
            Iterator<Emoji> iterator = EmojiUtil.getEmojiList().iterator();

            String key = matcher.group();
            while(iterator.hasNext()) {
                Emoji emoji = iterator.next();
                if (key.equals(emoji.getContent())) {
                    ImageSpan span = new ImageSpan(context, EmojiUtil.decodeSampledBitmapFromResource(context.getResources(), emoji.getImageUri(), DisplayUtil.dipToPixel(18), DisplayUtil.dipToPixel(18)));
                    int start = matcher.start();
                    int end = matcher.end();
                    // The match indices come from content, and they fit sb because sb is built
                    // from the same string and nothing is inserted.
                    sb.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }
            }
        }
        textView.setText(sb);
    }
}
