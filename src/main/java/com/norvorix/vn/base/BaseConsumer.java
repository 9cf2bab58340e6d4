/*
 * Runs onNext for each RxJava value, printing and swallowing any exception thrown there, so the
 * stream never receives it.
 */
package com.norvorix.vn.base;

import io.reactivex.functions.Consumer;

public abstract class BaseConsumer<T> implements Consumer<T> {
    @Override
    public void accept(T t) throws Exception {
        try{
            onNext(t);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public abstract void onNext(T t);

}
