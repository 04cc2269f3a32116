/*
 * Wraps an Android Dialog that holds a HorizontalProgressBar and one line of text, set up through
 * the nested Builder. Builder collects the context, text, starting progress and two cancel flags.
 * build passes them to the private constructor, which at once inflates the progress_bar_show
 * layout into a themed Dialog. The bar taken from the builder is replaced by the one found in that
 * layout. show and dismiss check the dialog's current state first, and the setProgress overloads
 * forward straight to the bar.
 */
package com.dorraria.appframework2.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorraria.appframework2.R;

public class ProgressDialog {

  private Dialog progressDialog;
  private View progressView;
  private HorizontalProgressBar progressBar;
  private TextView contentTv;
  private Context context;
  private float progress;
  private float maxProgress;
  private String content;

  boolean cancelable ;
  boolean outSideCancelable ;

  private ProgressDialog(Builder builder) {
    this.context = builder.context;
    this.progressBar = builder.progressBar;
    this.content = builder.content;
    this.progress = builder.progress;
    this.cancelable = builder.cancelable;
    this.outSideCancelable = builder.outSideCancelable;

    // The dialog is built eagerly here, so every field it reads must already be assigned above.
    createProgressDialog();
  }

  private void createProgressDialog() {
    progressDialog = new Dialog(context, R.style.AppTheme_ConfirmDialog );

    progressView = LayoutInflater.from(context).inflate(R.layout.progress_bar_show, null);
    progressDialog.setContentView(progressView);
    // Both views must be looked up before setContent and the progress call below, since those
    // calls use them.
    progressBar = (HorizontalProgressBar) progressView.findViewById(R.id.progress_bar);
    contentTv = (TextView) progressView.findViewById(R.id.tv_content);
    setContent();
    progressBar.setCurrentProgress(progress);

    // Cancel flags are applied last; with Builder defaults both are false, so neither back nor an
    // outside touch closes the dialog.
    initSetting();
  }

  public void show() {
    // Only shows a dialog that is not already visible; dismiss below is guarded the same way.
    if (progressDialog != null && !progressDialog.isShowing()) {
      progressDialog.show();
    }
  }

  public void dismiss() {
    if (progressDialog != null && progressDialog.isShowing()){
      progressDialog.dismiss();
    }
  }

  public boolean isShowing(){
    return progressDialog == null ? false:progressDialog.isShowing();
  }

  private void setContent(){
    // Null or empty text clears the label rather than keeping whatever text the layout had.
    if (!TextUtils.isEmpty(content)){
      contentTv.setText(content);
    }else {
      contentTv.setText("");
    }
  }

  public void setProgress(float progress ,float maxProgress){
    progressBar.setCurrentProgress(progress, maxProgress);
  }

  public void setProgress(float progress ){
    progressBar.setCurrentProgress(progress);
  }

  private void initSetting(){
    if (progressDialog != null){
      progressDialog.setCancelable(cancelable);
      progressDialog.setCanceledOnTouchOutside(outSideCancelable);
    }
  }

  public Dialog getDialog(){
    return progressDialog ;
  }

  public static class Builder {
    private Context context;
    private float progress;
    private float maxProgress;
    private String content;

    private boolean cancelable ;
    private boolean outSideCancelable ;

    private HorizontalProgressBar progressBar;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder setContent(int strId){
      this.content = context.getString(strId);
      return this;
    }

    public Builder setContent(String content){
      this.content = content;
      return this;
    }

    public Builder setProgress(float progress){
      this.progress = progress;
      return this;
    }

    public Builder setCancelable(boolean cancelable){
      this.cancelable = cancelable;
      return this;
    }

    public Builder setCanceledOnTouchOutside(boolean touchOutSideCancelable){
      this.outSideCancelable = touchOutSideCancelable;
      return this;
    }

    public ProgressDialog build() {

      return new ProgressDialog(this);
    }

  }

  public interface OnClickListener {
    void onClick();
  }

}
