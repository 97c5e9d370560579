package fr.pellerex.dragonistan;

import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.mson.Mson;

public class DragonistanException extends MassiveException {
    private static final long serialVersionUID = 1L;

    public DragonistanException(String string) {
        // An empty string leaves the exception without a message; a null string throws
        // NullPointerException.
        if (string.isEmpty()) return;
        super.addMsg(string);
    }

    public DragonistanException(Mson mson) {
        super.addMsg(mson.toPlain(true));
    }

}
