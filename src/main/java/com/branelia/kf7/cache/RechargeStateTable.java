/*
 * Loads recharge_state.csv into MailMessage rows keyed by their type, and looks a row up by that
 * type.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.MailMessage;
import com.branelia.kf7.util.ArmyText;

public final class RechargeStateTable extends CsvPropTable {

    @Override
    public final Object getKey(Object o) {
        return ((MailMessage) o).getType();
    }

    @Override
    public final Object parseRow(String line) {
        // Columns are read in order: type, an ignored string, title, another ignored string, time,
        // sender, state, content.
        MailMessage msg = new MailMessage();
        StringBuilder sb = new StringBuilder(line);
        msg.setType(ArmyText.readByte(sb));
        ArmyText.readString(sb);
        msg.setTitle(ArmyText.readString(sb));
        ArmyText.readString(sb);
        msg.setTime(ArmyText.readInt(sb));
        msg.setSender(ArmyText.readString(sb));
        msg.setState(ArmyText.readInt(sb));
        msg.setContent(ArmyText.readString(sb));
        return msg;
    }

    /**
     * Returns null when the lookup throws; the error is only printed.
     */
    public final MailMessage getRechargeState(byte state) {
        MailMessage mailMessage = null;
        try {
            mailMessage = (MailMessage) get(state);
        } catch (GameException e) {
            e.printStackTrace();
        }
        return mailMessage;
    }

    @Override
    public final String getFileName() {
        return "recharge_state.csv";
    }

}
