import it.beltato.utilityLib.TMCodec;
import it.beltato.utilityLib.TTRep;
import it.beltato.utilityLib.TTRepStandard;
import it.beltato.utilityLib.Tools;

/**
 * Esempio d'uso: legge la delta di una macchina di Turing standard su {0, 1, blank}
 * dal file indicato, la codifica, la decodifica e la compone con se stessa.
 */
public class Example {
	public static void main(String[] args) {
		TTRepStandard tm = TTRep.getInstance(args[0]);
		System.out.println("Tabella:\n" + tm);
		String code = TMCodec.encodeMdT(tm);
		System.out.println("Codifica:\n" + code + "\n");
		if (code != null) System.out.println("Decodifica:\n" + TMCodec.decodeMdT(code));
		System.out.println("Composizione con se stessa:\n" + Tools.compose(tm, tm));
	}
}
