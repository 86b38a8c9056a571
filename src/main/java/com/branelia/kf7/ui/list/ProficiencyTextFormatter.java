/*
 * Builds the rich-text summary for a HeroProficiency entry: the colored troop subtitle, then the
 * colored troop description, then the proficiency value wrapped in fixed text.
 */
package com.branelia.kf7.ui.list;

import com.branelia.kf7.model.HeroProficiency;
import com.branelia.kf7.model.TroopDesc;
import com.branelia.kf7.model.TroopInfo;

public final class ProficiencyTextFormatter extends HonorRankAdapter {

    @Override
    protected String getSummary(HeroProficiency item) {
        StringBuilder sb = new StringBuilder();
        // If any part is null or the amount is zero or less, nothing is appended and the summary
        // comes back empty.
        if (item != null && item.getProficiency() != null
                && item.getTroopInfo() != null && item.getTroopDesc() != null
                && item.getAmount() > 0) {
            TroopInfo info = item.getTroopInfo();
            TroopDesc desc = item.getTroopDesc();
            if (info != null && desc != null) {
                // Output order: subtitle, then description, both colored by desc.getColor(), then
                // the proficiency value.
                sb.append("<font color='").append(desc.getColor()).append("'>")
                        .append(info.getSubtitle()).append("</font>");
            }

            info = item.getTroopInfo();
            desc = item.getTroopDesc();
            if (info != null && desc != null) {
                sb.append("<font color='").append(desc.getColor()).append("'>")
                        .append(info.getDesc()).append("</font>");
            }

            // For example, a proficiency value of 20 appends 提升了20熟练度 after the two colored parts.
            sb.append("提升了").append(item.getProficiency().getValue()).append(
                    "熟练度");
        }
        return sb.toString();
    }
}
