/*
 * Collects a withdrawal: amount, real name and payout account. It then hands them to
 * WithdrawalsCodeActivity under request code 139. The available balance comes from the "price"
 * extra and is used for the hint, the upper cap and the withdraw-all button. A watcher on the
 * amount field first rewrites the text in onTextChanged, then decides in afterTextChanged whether
 * submit is clickable. Its setText calls re-enter the same watcher. When the code screen returns
 * RESULT_OK, this screen also finishes with RESULT_OK.
 */
package com.dordelio.post.page.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.post.R;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;

public class WithdrawalsActivity extends BaseActivity {

    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.tv_alipay_zt)
    IconFontTextview tvAlipayZt;
    @Bind(R.id.extract_all)
    TextView extractAll;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.withrawals_num_tv)
    EditText withrawalsNumTv;
    @Bind(R.id.name_tv)
    EditText nameTv;
    @Bind(R.id.alipay_tv)
    EditText alipayTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals);
        ButterKnife.bind(this);

    }

    @Override
    public void initDate() {
        headTitle.setText("提现");
        // The "price" extra must parse as a number; a balance under 10 is treated as 0, so "9.5"
        // becomes "0" and nothing can be withdrawn.
        AllPrice = getIntent().getStringExtra("price");
        if (Double.valueOf(AllPrice) < 10) {
            AllPrice = "0";
            withrawalsNumTv.setHint("最多可提现0元");
        }
        withrawalsNumTv.setHint("最多可提现" + AllPrice + "元");
        withrawalsNumTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The hint shows at 14sp while the field is empty, and a typed amount at 28sp.
                if (s.length() == 0) {
                    withrawalsNumTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                } else {
                    withrawalsNumTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
                }
                String temp = s.toString();
                // Keeps at most two digits after the point and moves the cursor to the end. ".5"
                // becomes "0.5", and "12.345" gives posDot 2 and sub 5, less than 6, so it is cut
                // to "12.34".
                if (temp.contains(".")) {
                    int posDot = temp.indexOf(".");
                    if (posDot == 0) {
                        temp = "0" + temp;
                        posDot++;
                        withrawalsNumTv.setText(temp);
                    }
                    int sub = posDot + 3;
                    if (sub < temp.length()) {
                        temp = temp.substring(0, posDot + 3);
                        withrawalsNumTv.setText(temp);
                    }

                    withrawalsNumTv.setSelection(temp.length());
                }
                // Strips a leading zero unless a point follows, so "05" becomes "5" while "0.5" is
                // kept.
                if (s.toString().startsWith("0")
                        && s.toString().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        CharSequence str = s.toString().substring(1, s.toString().length());
                        withrawalsNumTv.setText(str);
                        withrawalsNumTv.setSelection(str.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text disables submit. A lone "." is handled before parsing, because
                // Double.valueOf(".") would throw.
                if (!StringUtils.isEmpty(s + "")) {
                    if (".".equals(s + "")) {
                        tvSubmit.setBackgroundResource(R.drawable.pay_but_bg_un);
                        tvSubmit.setClickable(false);
                        return;
                    }
                    // An amount above the balance is replaced by the balance. That setText runs
                    // the watcher again, which then judges the capped value. With a balance of
                    // "50", typing "80" yields "50", and submit is enabled.
                    if (Double.valueOf(s.toString()) > Double.valueOf(AllPrice)) {
                        withrawalsNumTv.setText(AllPrice);
                        return;
                    }
                    // At least 10 is required to submit, so "9.99" keeps the button disabled.
                    if ((Double.valueOf(s.toString())) >= 10) {
                        tvSubmit.setBackgroundResource(R.drawable.pay_but_bg);
                        tvSubmit.setClickable(true);
                    } else {
                        tvSubmit.setBackgroundResource(R.drawable.pay_but_bg_un);
                        tvSubmit.setClickable(false);
                    }
                } else {
                    tvSubmit.setBackgroundResource(R.drawable.pay_but_bg_un);
                    tvSubmit.setClickable(false);
                }
            }
        });
    }

    /**
     * Balance string from the intent, possibly forced to "0"; it is the cap and the withdraw-all
     * value.
     */
    private String AllPrice;

    @OnClick({R.id.head_back_view, R.id.extract_all, R.id.tv_submit})
    void onClick(View view) {
        // A click is ignored when isFastDoubleClick reports it as too soon after the previous one.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.head_back_view:
                onBackPressed();
                break;
            case R.id.extract_all:
                // Filling the field runs the watcher, which enables submit only if the balance is
                // at least 10.
                withrawalsNumTv.setText(AllPrice);
                break;
            // The amount is not rechecked here; submit is only clickable after the watcher
            // accepted it. Name and account must be non-empty.
            case R.id.tv_submit:
                String PostName = nameTv.getText() + "";
                String AliPayName = alipayTv.getText() + "";
                if (StringUtils.isEmpty(PostName)) {
                    MyToast.showToast(this, "请先输入真实姓名");
                    return;
                }
                if (StringUtils.isEmpty(AliPayName)) {
                    MyToast.showToast(this, "请先输入要提现的支付宝账号");
                    return;
                }
                Intent intent = new Intent(this, WithdrawalsCodeActivity.class);
                intent.putExtra("realname", nameTv.getText() + "");
                intent.putExtra("alipay", AliPayName);
                intent.putExtra("money", withrawalsNumTv.getText() + "");
                // Request code 139 ties the result in onActivityResult to this launch.
                startActivityForResult(intent, 139);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request 139 closes this screen; any other outcome leaves the form
        // open for another try.
        if (RESULT_OK == resultCode && 139 == requestCode) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
