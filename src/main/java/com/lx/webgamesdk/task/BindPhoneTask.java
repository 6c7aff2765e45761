/*
 * Submits a phone binding. doInBackground passes the name, phone, verification code, skey and type
 * to ServerApi.resetAccount, and a progress dialog shown in onPreExecute is closed in
 * onPostExecute. The server message is always toasted. On code "0" the task sends message 1 to the
 * caller's handler and then saves the account with its bound phone to UserCache. A null result
 * produces a generic network error toast instead.
 */
package com.lx.webgamesdk.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.lx.webgamesdk.api.ServerApi;
import com.lx.webgamesdk.api.UserCache;
import com.lx.webgamesdk.constants.TextData;
import com.lx.webgamesdk.util.LogUtil;

import java.util.Map;

// 提交账号信息并在成功后缓存用户的异步任务
public class BindPhoneTask extends AsyncTask{

  private static final String TAG = BindPhoneTask.class.getSimpleName();
  private ProgressDialog progressDialog;
  private String userName,phone,verifyCode,skey,type;
  private Activity activity;
  private Handler handler;

  public BindPhoneTask(Activity activity,String userName,String phone,String verifyCode,String skey,String type,Handler handler){
    try{
      LogUtil.infoWithTag(TAG, "\u6267\u884c\u5f02\u6b65\u7ebf\u7a0b\u6784\u9020\u65b9\u6cd5");
      this.activity = activity;
      this.userName = userName;
      this.phone = phone;
      this.verifyCode = verifyCode;
      this.skey = skey;
      this.type = type;
      this.handler = handler;
    }catch(Exception e){
      e.printStackTrace();
    }
  }

  @Override
  protected void onPreExecute(){
    try{
      LogUtil.infoWithTag(TAG, "\u5f00\u59cb\u6267\u884c\u5f02\u6b65\u7ebf\u7a0b");
      if(this.progressDialog != null){
        this.progressDialog.dismiss();
        this.progressDialog = null;
      }
      // Shown with no title or message, because the custom layout set on the next line supplies
      // the content.
      this.progressDialog = ProgressDialog.show(this.activity,null,null);
      this.progressDialog.setContentView(this.activity.getResources().getIdentifier("lx_progressbar_dialog", "layout", this.activity.getPackageName()));
      super.onPreExecute();
    }catch(Exception e){
      e.printStackTrace();
    }
  }

  @Override
  protected Object doInBackground(final Object... params) {
    try {
      LogUtil.infoWithTag(TAG, "\u6267\u884c\u5f02\u6b65\u64cd\u4f5c\u4e2d");
      // Exceptions are swallowed here. Returning null sends onPostExecute down its error branch.
      return ServerApi.resetAccount(this.userName,this.phone,this.verifyCode,this.skey,this.type);
    }catch(Exception e){
      e.printStackTrace();
    }
    return null;
  }

  @Override
  protected void onProgressUpdate(final Object[] values) {}

  @Override
  protected void onPostExecute(final Object obj) {
    super.onPostExecute(obj);
    try{
      LogUtil.infoWithTag(TAG, "\u5f02\u6b65\u64cd\u4f5c\u6267\u884c\u7ed3\u675f");
      if(this.progressDialog != null){
        this.progressDialog.dismiss();
        this.progressDialog = null;
      }
      // The cast assumes ServerApi returned a Map of strings. Anything else throws and is caught
      // at the end of this method.
      Map<String,String> map = (Map<String,String>)obj;
      if(map != null){
        String code = map.get("code");
        String message = map.get("message");
        Toast.makeText(this.activity,message,Toast.LENGTH_LONG).show();
        // Any other code, including a missing one, leaves both the handler and the cache
        // untouched.
        if("0".equals(code)){
          Message msg = new Message();
          msg.what = 1;
          //将消息发出
          this.handler.sendMessage(msg);
          //缓存用户名密码
          TextData textData = new TextData();
          // The new cache entry stores the user name as content and the bound phone as remark, and
          // keeps the title of the last cached user.
          textData.setContent(this.userName);
          textData.setTitle(UserCache.getLastUser().getTitle());
          textData.setRemark(this.phone);
          UserCache.addUser(textData);
        }
      }else{
        Toast.makeText(this.activity,"\u7cfb\u7edf\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc!",Toast.LENGTH_LONG).show();
      }
    }catch(Exception e){
      e.printStackTrace();
    }
  }

}
