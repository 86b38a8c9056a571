/*
 * Callback for HomeView's memory-tip dialog. Invoking it starts a DeleteSDCardImgInvoker.
 */
package com.branelia.kf7.ui;

import com.branelia.kf7.invoker.DeleteSDCardImgInvoker;
import com.branelia.kf7.task.Callback;

final class OpenInfoCallback implements Callback{
    final HomeView outer;

    OpenInfoCallback(HomeView outer){
        this.outer = outer;
    }
    
    @Override
    public final void invoke(){
        new DeleteSDCardImgInvoker().start2();
    }
}
