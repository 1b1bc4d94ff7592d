/*
 * Declares no methods of its own; its whole contract comes from BaseListener.
 */
package com.seldaren.pos.listener;

import com.seldaren.pos.base.BaseListener;

public interface CreateNewItemDialogListener extends BaseListener {
}
