// From af/shizuku/manager/management/DialogActionClickListener.java: actions 7-9 act on Material's package-private TextInputLayout end-icon delegates (fb.d_2/j_2/u_2: clear text, dropdown, password toggle), action 10 cancels a Sentry Android internal (io.sentry.android.core.n1_2), action 12 calls a library's minified member (oa.k.a0) that never returns; R8 merged these in and they cannot compile.
            case 7:
                fb.d_2 clearTextDelegate = (fb.d_2) this.target;
                EditText editText = clearTextDelegate.i;
                if (editText != null) {
                    Editable text = editText.getText();
                    // Focus moves to the field only if the clicked view held it. p() runs even
                    // when the text is null.
                    if (view.hasFocus()) {
                        clearTextDelegate.i.requestFocus();
                    }
                    if (text != null) {
                        text.clear();
                    }
                    clearTextDelegate.p();
                    return;
                }
                return;
            case 8:
                ((fb.j_2) this.target).t();
                return;
            case 9:
                fb.u_2 passwordToggleDelegate = (fb.u_2) this.target;
                TextView textView = passwordToggleDelegate.f;
                if (textView != null) {
                    // The caret is saved before the transformation method changes and restored
                    // only when non-negative, since -1 means no selection.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordToggleDelegate.f;
                    // Text counts as hidden only when the current method is a
                    // PasswordTransformationMethod; the toggle switches to the other state.
                    boolean z2 = (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) ? false : true;
                    TextView textView3 = passwordToggleDelegate.f;
                    if (z2) {
                        textView3.setTransformationMethod(null);
                    } else {
                        textView3.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggleDelegate.f.setSelection(selectionEnd);
                    }
                    passwordToggleDelegate.p();
                    return;
                }
                return;
            case 10:
                ((n1_2) this.target).cancel();
                return;
            case 12:
                ((oa.k) this.target).a0();
                throw null;
