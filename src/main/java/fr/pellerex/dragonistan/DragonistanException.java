/*
 * Builds a MassiveException carrying one message, given as plain text or as Mson flattened to
 * plain text.
 */
package fr.pellerex.dragonistan;

import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.mson.Mson;

public class DragonistanException extends MassiveException {
    private static final long serialVersionUID = 1L;

    public DragonistanException(String message) {
        // Empty text adds no message at all.
        if (message.isEmpty()) return;
        super.addMsg(message);
    }

    public DragonistanException(Mson mson) {
        super.addMsg(mson.toPlain(true));
    }

}
