/*
 * Gives Gson the type ArrayList<String> for the bank-name reply parsed in BankListCallBack.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class StringListTypeToken extends TypeToken<ArrayList<String>> {
	final BankListCallBack callBack;

	StringListTypeToken(final BankListCallBack callBack) {
		this.callBack = callBack;
	}
	
}
