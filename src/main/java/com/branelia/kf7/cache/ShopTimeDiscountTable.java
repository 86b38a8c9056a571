/*
 * Time-limited shop discounts from shop_time_discount.csv: each row holds a type key, a time entry
 * id and a percent. The time cache says whether that entry is active and how much time is left.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.CounterPair;
import com.branelia.kf7.util.ArmyText;

public final class ShopTimeDiscountTable extends CsvPropTable {

    public final int getDiscountPercent(int type) {
        if (contains(Integer.valueOf(type))) {
            try {
                CounterPair counter = (CounterPair) get(type);

                // Example: row 5,12,80 gives 80 for type 5 while time entry 12 is active, else
                // 100; an unknown type or a failed lookup also gives 100.
                return CacheMgr.timeCache
                        .isActive(counter.getSecondVal()) ? counter
                        .getThirdVal()
                        : 100;
            } catch (GameException e) {
                e.printStackTrace();
            }
        }
        return 100;
    }

    public final int getDiscountBonus(int type) {
        if (contains(Integer.valueOf(type))) {
            try {
                CounterPair counter = (CounterPair) get(type);
                // Left time of the row's time entry; an unknown type or a failed lookup gives 0.
                return CacheMgr.timeCache
                        .getLeftTime(counter.getSecondVal());
            } catch (GameException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    @Override
    public final Object getKey(Object o) {
        return ((CounterPair) o).getFirstVal();
    }

    @Override
    public final Object parseRow(String line) {
        StringBuilder sb = new StringBuilder(line);
        CounterPair counter = new CounterPair();
        counter.setFirstVal(ArmyText.readInt(sb));
        counter.setSecondVal(ArmyText.readInt(sb));
        counter.setThirdVal(ArmyText.readInt(sb));
        return counter;
    }

    @Override
    public final String getFileName() {
        return "shop_time_discount.csv";
    }

}
