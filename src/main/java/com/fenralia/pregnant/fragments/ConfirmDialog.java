/*
 * A dialog with no title bar and two buttons. Cancel only closes it. Submit closes it and then
 * sends the position given at construction to the onClickConfirm listener, so one callback can
 * tell which item was confirmed.
 */
package com.fenralia.pregnant.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenralia.pregnant.R;
import com.fenralia.pregnant.interfaces.onClickConfirm;

public class ConfirmDialog extends Dialog {
    private onClickConfirm mListener;
    @BindView(R.id.lCancel_confirm_dialog)
    LinearLayout lCancel;
    @BindView(R.id.lSubmit_confirm_dialog)
    LinearLayout lSubmit;
    /**
     * The position that this dialog reports on submit.
     */
    private int _pos;


    /**
     * The position is not used by the dialog itself; it is kept only to be echoed back on submit.
     */
    public ConfirmDialog(Context _context, onClickConfirm _listener, int _pos) {
        super(_context);
        mListener = _listener;
        this._pos = _pos;
    }


    @Override
    protected void onCreate(Bundle savedInstaceState) {
        super.onCreate(savedInstaceState);
        // This must come before setContentView, because requesting a window feature after content
        // is added throws AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_confirm_dialog);

        // Binding has to follow setContentView so that both views exist; before this point lCancel
        // and lSubmit are null.
        ButterKnife.bind(this);

        lCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });

        lSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed before the listener runs, so a listener that opens another
                // dialog does not stack it on this one.
                cancel();

                if (mListener != null) {
                    mListener.OnClickSubmit(_pos);
                }
            }
        });
    }
}
