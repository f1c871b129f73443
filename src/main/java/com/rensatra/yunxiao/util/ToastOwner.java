package com.rensatra.yunxiao.util;

import android.content.Context;

/**
 * Holds the context that ErrorToastThread shows its error toast with.
 */
class ToastOwner
{
    Context context;
}
