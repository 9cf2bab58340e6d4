/*
 * Fetches dream entries by name and input, fills each named entry's name_vn, and sends the list to
 * the view. replace swaps only the first character, and only when it is one of a fixed set of
 * escaped letters, mapping it to one or two ASCII letters; other names are copied unchanged.
 */
package com.norvorix.vn.mvp.presenter;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseNetSubscriber;
import com.norvorix.vn.entity.DreamContainerEntity;
import com.norvorix.vn.entity.DreamlandEntity;
import com.norvorix.vn.mvp.contract.DreamContract;
import com.norvorix.vn.util.ZDataTool;

import java.util.ArrayList;
import java.util.List;

public class DreamPresenter extends DreamContract.Presenter {

    public DreamPresenter(DreamContract.Model model, DreamContract.View view) {
        super(model, view);
    }

    @Override
    public void getDreamData(boolean isLoading, String name, String input) {
        if (getModel() == null) return;
        getModel().getDreamData(name, input)
                .compose(this.<BaseEntity<DreamContainerEntity>>bindToLifecycle())
                .subscribe(new BaseNetSubscriber<BaseEntity<DreamContainerEntity>>(this, isLoading) {
                    @Override
                    protected void onSuccess(BaseEntity<DreamContainerEntity> entity) {
                        DreamContainerEntity dreamContainerEntity = entity.getResult();
                        if (dreamContainerEntity != null && getView() != null) {
                            List<DreamlandEntity> list = dreamContainerEntity.getList();
                            // A null list is treated as empty, since iterating it would throw.
                            if (list == null) list = new ArrayList<>();
                            for (DreamlandEntity dreamlandEntity : list) {
                                // Null entries, and entries whose name ZDataTool.isNullString
                                // rejects, are skipped, so their name_vn is left untouched.
                                if (dreamlandEntity == null) continue;
                                String name = dreamlandEntity.getName();
                                if (ZDataTool.isNullString(name)) continue;
                                // Splits off the first character; for example, a five-character
                                // name gives a one-character prefix and a four-character postfix.
                                String prefix = name.substring(0, 1);
                                String postfix = name.substring(1);
                                replace(dreamlandEntity, name, prefix, postfix);
                            }
                            // The list goes to the view even when it is empty.
                            getView().getDreamData(list);
                        }
                    }
                });
    }

    private void replace(DreamlandEntity entity, String name, String prefix, String postfix) {
        String translation_name = "";
        // Two cases map to "A", two to "AA" and two to "O"; any other prefix falls to default and
        // leaves translation_name as initialised.
        switch (prefix) {
            case "\u1ed4":
                translation_name = "O";
                break;
            case "\u0110":
                translation_name = "D";
                break;

            case "\u1ebe":
                translation_name = "E";
                break;
            case "\u1ea2":
                translation_name = "A";
                break;
            case "\u0102":
                translation_name = "A";
                break;
            case "\u00c2":
                translation_name = "AA";
                break;
            case "\u1ec8":
                translation_name = "I";
                break;
            case "\u00c1":
                translation_name = "AA";
                break;
            case "\u00d4":
                translation_name = "O";
                break;
            default:
                break;
        }
        if (ZDataTool.isNullString(translation_name)) {
            entity.setName_vn(name);
        } else {
            // Only the first character changes: a prefix mapped to "D" with postfix "xyz" gives
            // "Dxyz".
            translation_name = String.format("%s%s", translation_name, postfix);
            entity.setName_vn(translation_name);
        }
    }
}
