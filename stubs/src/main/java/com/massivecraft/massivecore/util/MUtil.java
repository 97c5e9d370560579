// Stand-in for MassiveCore.
package com.massivecraft.massivecore.util;

import java.util.*;

public class MUtil {
	public static <T> List<T> list(T... items) { return new ArrayList<>(Arrays.asList(items)); }
}
