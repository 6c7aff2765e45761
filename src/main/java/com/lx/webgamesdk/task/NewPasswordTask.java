/*
 * Calls ServerApi.resetAccount off the UI thread with the user name, phone, verification code,
 * skey and type, and shows a progress dialog while it runs. onPreExecute shows the dialog on the
 * activity, and doInBackground returns the server's result map. onPostExecute dismisses the dialog
 * and toasts the server's message. On code "0" it opens NewPasswordActivity with the user name and
 * finishes the calling activity. A null result shows a fixed error toast.
 */
package com.lx.webgamesdk.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.lx.webgamesdk.activity.login.NewPasswordActivity;
import com.lx.webgamesdk.api.ServerApi;
import com.lx.webgamesdk.util.LogUtil;

import java.util.Map;

//修改密码任务，成功后进入新密码界面
public class NewPasswordTask extends AsyncTask{

  private static final String TAG = NewPasswordTask.class.getSimpleName();
  /**
   * Created in onPreExecute on the UI thread and dismissed in onPostExecute, so it stays up for
   * the whole server call.
   */
  private ProgressDialog progressDialog;
  private String userName,phone,verifyCode,skey,type;
  private Activity activity;

  public NewPasswordTask(Activity activity,String userName,String phone,String verifyCode,String skey,String type){
    try{
      LogUtil.infoWithTag(TAG, "\u6267\u884c\u5f02\u6b65\u7ebf\u7a0b\u6784\u9020\u65b9\u6cd5");
      this.activity = activity;
      this.userName = userName;
      this.phone = phone;
      this.verifyCode = verifyCode;
      this.skey = skey;
      this.type = type;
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
      this.progressDialog = ProgressDialog.show(this.activity,null,null);
      // Set after show() so the custom layout replaces the content the dialog installs when it is
      // created.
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
      // Any exception from the call is printed and null is returned, which onPostExecute treats
      // the same as no response.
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
      // If the map has no "code" or a code other than "0", the message is still toasted and the
      // user stays on the current screen.
      Map<String,String> map = (Map<String,String>)obj;
      if(map != null){
        String code = map.get("code");
        String message = map.get("message");
        Toast.makeText(this.activity,message,Toast.LENGTH_LONG).show();
        if("0".equals(code)){
          Intent intent = new Intent(this.activity,NewPasswordActivity.class);
          intent.putExtra("name", this.userName);
          this.activity.startActivity(intent);
          // Finishing after starting NewPasswordActivity removes the calling activity, so Back
          // from the new screen does not return to it.
          this.activity.finish();
        }
      }else{
        Toast.makeText(this.activity,"\u7cfb\u7edf\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc!",Toast.LENGTH_LONG).show();
      }
    }catch(Exception e){
      e.printStackTrace();
    }
  }

}
