/*
 * Turns a user's one-variable formula into an Expression tree and a postfix token stack, then
 * offers evaluation, integration, number formatting and searches for roots, extrema and inflection
 * points. Text flows through normalize, the inner shunting-yard RpnConverter and buildTree, and
 * simplify reruns that chain on a tree's own printed text until the text stops changing. The
 * constructor builds three more trees, each parsed from the derivativeString() text of the one
 * before, and keeps a postfix stack for each. The scans sample a tree on a grid and refine each
 * sign change with newtonRoot, which steps using one stack and the stack after it. Results pile up
 * in vectors kept across calls, and stored bounds keep ranges already scanned from being scanned
 * again.
 */
package calc;

import java.util.Stack;
import java.util.Vector;

public final class Function {

	private boolean ready = false;
	public boolean showAxes = true;
	public boolean fill = false;
	public int color = 0xFF0000;
	/**
	 * These three flags start true and are only ever cleared, by scanRoots, scanExtrema and
	 * scanInflections respectively, when a sample or a Newton result is NaN.
	 */
	public boolean rootsContinuous = true;
	public boolean extremaContinuous = true;
	public boolean inflectionsContinuous = true;
	/**
	 * Postfix tokens of the normalized user text: Double for numbers, String for x, e, π,
	 * operators and function names. Kept intact because buildTree only gets a reversed copy, and
	 * scanRoots hands it to newtonRoot.
	 */
	private Stack postfix = new Stack();
	/**
	 * Created by scanExtrema on first use and appended to on every later call.
	 */
	Vector[] extrema;	// Vector<Double>
	public Expression function = null;
	public Expression derivative = null;
	public Expression secondDerivative = null;
	public Expression thirdDerivative = null;
	/**
	 * Appended to across calls; duplicates are screened with Vector.contains, which for Double
	 * means exact value equality, so two roots differing only in the last bit are both kept.
	 */
	Vector roots = new Vector(10, 5);  // Function roots.
	Vector inflections = new Vector(10, 5); // Inflection points.
	/**
	 * Each holds {low, high} of the x range already scanned by the matching find method, and stays
	 * null until that method's first call.
	 */
	private double[] rootBounds;
	private double[] extremaBounds;
	private double[] inflectionBounds;
	private String expression;
	/**
	 * Postfix stacks parsed from the derivative texts, passed to newtonRoot in pairs: function
	 * with first, first with second, second with third.
	 */
	private Stack derivativePostfix, secondDerivativePostfix, thirdDerivativePostfix;

	/**
	 * Exceptions from normalize, tokenizing or building the main tree reach the outer catch, which
	 * clears ready and rethrows. Failures inside simplify or differentiate() are swallowed, and
	 * the tree from before the failed step is kept.
	 */
	public Function(String userExpression) throws Exception {
		expression = userExpression;
		try {
			postfix = ( new RpnConverter( normalize(expression) ) ).getOutput();
			// buildTree consumes the stack it gets, so it receives a reversed copy and postfix
			// stays whole for newtonRoot.
			function = buildTree( reversed(postfix) );
			if (function != null) {
				try {
					function = simplify(function);
					System.gc();
				}
				catch (Exception e) {}
				// A main tree whose text is "NaN" skips all derivative work and leaves ready false
				// without any exception.
				if (!function.toString().equals("NaN")) {
					/* Derive the first, second and third derivatives. */
					try {
						// The tree returned by differentiate() replaces function, and its
						// derivativeString() text is what the next block parses.
						function = function.differentiate();
						System.gc();
					}
					catch (Exception e) {}
					// Each derivative block catches Error, not Exception, such as a
					// StackOverflowError from the recursive tokenizer, and then stores a "NaN"
					// leaf so the next block still has a tree to read. An Exception here goes to
					// the outer catch instead.
					try {
						derivativePostfix = (new RpnConverter( normalize(function.derivativeString()) )).getOutput();
						derivative = buildTree( reversed(derivativePostfix) );
						derivative = simplify(derivative);
						System.gc();
					}
					catch (Error e) { derivative = new Expression("NaN"); }
					try {
						// Each step parses the derivativeString() of the tree just built, so the
						// three derivative trees are chained rather than all taken from function.
						secondDerivativePostfix = (new RpnConverter( normalize(derivative.derivativeString()) )).getOutput();
						secondDerivative = buildTree( reversed(secondDerivativePostfix) );
						secondDerivative = simplify(secondDerivative);
					}
					catch (Error e) { secondDerivative = new Expression("NaN"); }
					try {
						thirdDerivativePostfix = (new RpnConverter( normalize(secondDerivative.derivativeString()) )).getOutput();
						thirdDerivative = buildTree( reversed(thirdDerivativePostfix) );
						thirdDerivative = simplify(thirdDerivative);
					}
					catch (Error e) { thirdDerivative = new Expression("NaN"); }
					setReady(true);
					System.gc();
				}
			}
		}
		catch (Exception e) {
			setReady(false);
			throw e;
		}
	}

	public String getExpression() { return expression; }

	/**
	 * With no x the function is a constant, evaluated at 0 and shown as "0" when strictly within
	 * 1E-15 of zero; for example 3E-16 gives "0" while 2E-15 gives "2.0E-15". With x, the tree is
	 * simplified again and replaces function before its text is returned.
	 */
	public String valueText() {
		String valueText;
		if ( function.containsToken("x") ) {
			function = simplify(function);
			valueText = function.toString();
		}
		else {
			double value = function.evaluate(0);
			valueText = (value < 1E-15 && value > -1E-15) ? "0" : Double.toString(value);
		}
		return valueText;
	}

	public void setReady(boolean ready) { this.ready = ready; }

	public boolean isReady() { return ready; }

	/**
	 * Picks a label by testing, in order, whether the value rounded to 6 places is a multiple of
	 * π, then at 5 places of π/2 and of π/4, then at 6 places of e and of sqrt(2), and otherwise
	 * prints it rounded to 4 places. The π tests also accept a remainder that rounds to plus or
	 * minus the divisor itself.
	 */
	public String formatPi(double value) {
		// Example: π rounds to 3.141593, the remainder is 0 and the ratio rounds to 1, giving "π".
		// The π/2 and π/4 branches print the coefficient even when it is 1, so π/2 gives "1π/2".
		// Values within 0.00005 of zero give "0".
		if (value < 0.00005 && value > -0.00005) return "0";
		else return ( round(value, 6) % round(Math.PI, 6) == 0
					  || round(round(value, 6) % round(Math.PI, 6), 5) == round(Math.PI, 5)
					  || round(round(value, 6) % round(Math.PI, 6), 5) == -round(Math.PI, 5) )?
					( (int)round( round(value, 6) / round(Math.PI, 6), 0 ) == 1 )?
					"\u03C0" : ( (int)round( round(value, 6) / round(Math.PI, 6), 0 ) == -1 )?
					"-\u03C0" : (int)round( round(value, 6) / round(Math.PI, 6), 0 ) + "\u03C0" :
					( round(value, 5) % round(Math.PI / 2, 5) == 0
					  || round(round(value, 5) % round(Math.PI / 2, 5), 4) == round(Math.PI / 2, 4)
					  || round(round(value, 5) % round(Math.PI / 2, 5), 4) == -round(Math.PI / 2, 4) )?
					(int)round( round(value, 5) / round(Math.PI / 2, 5), 0 ) + "\u03C0/2" : ( round(value, 5) % round(Math.PI / 4, 5) == 0
			|| round(round(value, 5) % round(Math.PI / 4, 5), 4) == round(Math.PI / 4, 4)
			|| round(round(value, 5) % round(Math.PI / 4, 5), 4) == -round(Math.PI / 4, 4) )?
					(int)round( round(value, 5) / round(Math.PI / 4, 5), 0 ) + "\u03C0/4" :
					( round(value, 6) % round(Math.E, 6) == 0 )? (int)round( round(value, 6) / round(Math.E, 6), 0 ) + "e" :
							( round(value, 6) % round(Math.sqrt(2), 6) == 0 )? (int)round( round(value, 6) / round(Math.sqrt(2), 6), 0 ) + "sqrt(2)" :
										"" + round(value, 4);
	}

	/**
	 * Rounds half away from zero by reading the digit after the kept ones from the text of num,
	 * not by arithmetic. The text may use '.' or ','; NaN, a value with no separator, or one with
	 * no more fractional digits than decimals comes back unchanged. Example: round(2.71828, 2)
	 * sees '8' at index 2 and returns ceil(271.828)/100 = 2.72; for -2.71828 it uses floor and
	 * gives -2.72.
	 */
	public double round(double num, int decimals) {
		if ( !Double.isNaN(num) ) {
			String value = num + "";
			int pointPosition;
			if (value.indexOf(".") != -1) pointPosition = value.indexOf(".");
			else pointPosition = value.indexOf(",");
			String decimalsString = value.substring(pointPosition + 1, value.length());
			if (pointPosition == -1 || decimals >= decimalsString.length() ) return num;
			// factor starts at 10, so decimals of 0 or 1 both scale by 10 and keep one fractional
			// digit; round(1.96, 0) sees '9', takes ceil(19.6)/10 and returns 2.0.
			double factor = 10;
			for (int i = 1; i < decimals; i++) {
				factor *= 10;
			}
			if (num < 0) {
				if (decimalsString.charAt(decimals) >= '5') num = Math.floor(num * factor) / factor;
				else num = Math.ceil(num * factor) / factor;
			}
			else {
				if (decimalsString.charAt(decimals) >= '5') num = Math.ceil(num * factor) / factor;
				else num = Math.floor(num * factor) / factor;
			}
		}
		return num;
	}

	/**
	 * Returns a new stack holding the elements in opposite order, so the old bottom is on top; s
	 * itself is left unchanged.
	 */
	private Stack reversed(Stack s) {
		Stack tempStack = new Stack();
		for (int i = s.size() - 1; i >= 0; i--)
			tempStack.push(s.elementAt(i));
		return tempStack;
	}

	/**
	 * Parses s as a double and returns the product's Double.toString text, which may be in E
	 * notation; non-numeric s throws NumberFormatException.
	 */
	private String toDegrees(String s) {
		return Double.toString(Double.parseDouble(s) * 57.29577951308232);
	}

	/**
	 * Same as toDegrees with a different factor; normalize's E pass later rewrites any E notation
	 * in the returned text.
	 */
	private String toRadians(String s) {
		return Double.toString(Double.parseDouble(s) * 0.017453292519943295);
	}

	/**
	 * Rewrites user text into the form RpnConverter reads, in five passes whose order matters.
	 * Numbers before ° are rescaled with toRadians and numbers before r with toDegrees, then every
	 * E exponent becomes *10^, then the text is lower-cased and symbols are mapped, and finally
	 * implied multiplication signs are inserted. The E pass comes after the unit passes because
	 * their Double.toString output can itself contain E.
	 */
	public String normalize(String s) {
		StringBuilder sb = new StringBuilder();
		int sign = 0;

		// Each pass scans left from the ° and collects the number before it into sb in reverse; sb
		// is then reversed back, and the number plus ° is replaced by its rescaled text. Example:
		// sin(30°) stops at '(' with degreesPos at 3, keeps "sin(" and becomes "sin(" +
		// toRadians("30") + ")".
		while (s.indexOf("\u00B0") != -1) {
			int degreesPos = s.indexOf("\u00B0") - 1;
			while (sign < 1 && degreesPos >= 0 && ( Character.isDigit( s.charAt(degreesPos) ) || s.charAt(degreesPos) == '.'
					|| s.charAt(degreesPos) == 'E' || s.charAt(degreesPos) == '-' || (s.charAt(degreesPos) == '-' && degreesPos > 0 && s.charAt(degreesPos - 1) == 'E') || s.charAt(degreesPos) == 'e' ||  s.charAt(degreesPos) == '\u03C0' ) ) {
				// sign counts minus signs: an exponent minus right after 'E' lowers it so
				// collection continues, while any other minus raises it to 1, is kept as the
				// number's sign, and ends the scan without moving degreesPos.
				if (s.charAt(degreesPos) == '-' && degreesPos > 0 && s.charAt(degreesPos - 1) == 'E') {
					sign--;
				}

				if (s.charAt(degreesPos) == '-' && degreesPos > 0 && s.charAt(degreesPos - 1) != 'E' && ( ++sign ) == 1) {
					sb.append(s.charAt(degreesPos));
				}

				// A minus at index 0 leaves degreesPos at 0, so the replacement below drops the
				// whole prefix; for example -90° becomes toRadians("-90") followed by the rest.
				if (s.charAt(degreesPos) == '-' && degreesPos == 0 && ( ++sign ) == 1) {
					sb.append(s.charAt(degreesPos));
				}

				if (sign < 1) {
					if (s.charAt(degreesPos) == 'e') {
						sb.append( Double.toString(Math.E) );
						sb.reverse();
						degreesPos--;
					}
					else if (s.charAt(degreesPos) == '\u03C0') {
						sb.append( Double.toString(Math.PI) );
						sb.reverse();
						degreesPos--;
					}
					else {
						sb.append( s.charAt(degreesPos) );
						degreesPos--;
						continue;
					}
				}
			}

			sb.reverse();
			if (s.indexOf("\u00B0") < s.length() ) {
				if (degreesPos > 0) {
					s = s.substring(0, degreesPos + 1) + toRadians(sb.toString()) + s.substring(s.indexOf("\u00B0") + 1);
				}
				else {
					s = toRadians(sb.toString()) + s.substring(s.indexOf("\u00B0") + 1);
				}
			}
			else if (degreesPos > 0) {
				s = s.substring(0, degreesPos) + toRadians(sb.toString());
			}
			else {
				s = toRadians(sb.toString());
			}
			sb.setLength(0);
		}

		sign = 0;
		// Same scan for an 'r' suffix, scaled with toDegrees. The loop only looks at the first 'r'
		// and ends once it follows 'q', so the 'r' of "sqrt" is never read as a suffix.
		while (s.indexOf("r") != -1 && s.charAt(s.indexOf("r") - 1) != 'q') {
			int radiansPos = s.indexOf("r") - 1;
			while (sign < 1 && radiansPos >= 0 && ( Character.isDigit( s.charAt(radiansPos) ) || s.charAt(radiansPos) == '.'
					|| s.charAt(radiansPos) == 'E' || s.charAt(radiansPos) == '-' || (s.charAt(radiansPos) == '-' && radiansPos > 0 && s.charAt(radiansPos - 1) == 'E') || s.charAt(radiansPos) == 'e' ||  s.charAt(radiansPos) == '\u03C0' ) ) {
				if (s.charAt(radiansPos) == '-' && radiansPos > 0 && s.charAt(radiansPos - 1) == 'E') {
					sign--;
				}

				if (s.charAt(radiansPos) == '-' && radiansPos > 0 && s.charAt(radiansPos - 1) != 'E' && ( ++sign ) == 1) {
					sb.append(s.charAt(radiansPos));
				}

				if (s.charAt(radiansPos) == '-' && radiansPos == 0 && ( ++sign ) == 1) {
					sb.append(s.charAt(radiansPos));
				}

				if (sign < 1) {
					if (s.charAt(radiansPos) == 'e') {
						sb.append( Double.toString(Math.E) );
						sb.reverse();
						radiansPos--;
					}
					else if (s.charAt(radiansPos) == '\u03C0') {
						sb.append( Double.toString(Math.PI) );
						sb.reverse();
						radiansPos--;
					}
					else {
						sb.append( s.charAt(radiansPos) );
						radiansPos--;
						continue;
					}
				}
			}

			sb.reverse();
			if (s.indexOf("r") < s.length() ) {
				if (radiansPos > 0) s = s.substring(0, radiansPos + 1) + toDegrees(sb.toString()) + s.substring(s.indexOf("r") + 1);
				else s = toDegrees(sb.toString()) + s.substring(s.indexOf("r") + 1);
			}
			else {
				if (radiansPos > 0) s = s.substring(0, radiansPos) + toDegrees(sb.toString());
				else s = toDegrees(sb.toString());
			}
			sb.setLength(0);
		}

		// Example: 1.5E-3 becomes 1.5*10^-3. A minus, if present, is copied first, then digits and
		// points up to the first other character; the minus after '^' is later turned into the
		// unary '_'.
		while (s.indexOf("E") != -1) {
			int scientificNotationPos = s.indexOf("E") + 1;
			if (s.charAt(scientificNotationPos) == '-') {
				sb.append('-');
				scientificNotationPos++;
			}
			while (scientificNotationPos < s.length() && ( Character.isDigit( s.charAt(scientificNotationPos) ) || s.charAt(scientificNotationPos) == '.' ) ) {
				sb.append( s.charAt(scientificNotationPos) );
				scientificNotationPos++;
			}
			if (scientificNotationPos == s.length() ) {
				s = s.substring(0, s.indexOf("E")) + "*10^" + sb.toString();
			}
			else {
				s = s.substring(0, s.indexOf("E")) + "*10^" + sb.toString() + s.substring(scientificNotationPos, s.length() );
			}
			sb.setLength(0);
		}
		sb.setLength(0);
		// Lower-casing only after the E pass means any remaining lower-case e is the constant and
		// is never read as an exponent.
		s = s.toLowerCase();

		for (int n = 0; n < s.length(); n++) {
			switch ( s.charAt(n) ) {
				// Allow comma as a decimal point.
				case ',':
					sb.append('.');
					break;
					// Ignore spaces.
				case ' ':
					break;
					// Handle negative numbers: a unary minus becomes '_'.
				case '-':
					// A doubled minus cancels: at the start or after '(' both signs are dropped,
					// elsewhere they become '+', and n skips the second one.
					if (s.length() > n + 1 && s.charAt(n + 1) == '-') {
						if (n == 0 || s.charAt(n - 1) == '(') {
							n++;
							break;
						}
						else {
							sb.append("+");
							n++;
							break;
						}
					}
					else if (n == 0 || s.charAt(n - 1) == '(' || s.charAt(n - 1) == '+'  || s.charAt(n - 1) == '*'
							|| s.charAt(n - 1) == '/' || s.charAt(n - 1) == '^' || s.charAt(n - 1) == 'n' || s.charAt(n - 1) == 's') {
						// A minus at the start or after '(', '+', '*', '/', '^', or after 'n' or
						// 's' (the last letter of names such as sin and cos) is unary and becomes
						// '_', which RpnConverter and buildTree treat as negation; for example
						// 2*-x becomes 2*_x.
						sb.append('_');
						break;
					}
					else if (n == 0) {
						sb.append("_");
						break;
					}
					else sb.append('-');
					break;
					// Change square brackets into parentheses.
				case ']':
					sb.append(')');
					break;
				case '[':
					sb.append('(');
					break;
					// Ignore a leading *, / or + sign.
				case '*':
					if (n > 0) sb.append( s.charAt(n) );
					break;
				case '/':
					if (n > 0) sb.append( s.charAt(n) );
					break;
				case '+':
					if (n > 0) sb.append( s.charAt(n) );
					break;
					// Format all else.
				default:
					sb.append( s.charAt(n) );
			}
		}

		int sbLength = sb.length();
		// Make implied multiplications explicitly.
		for (int n = 0; n < sbLength - 1; n++) {
			// Example: 3sin(2x) becomes 3*sin(2*x). sbLength grows with each insert so the loop
			// reaches the end of the longer buffer, and an inserted '*' never matches this test
			// itself.
			if ( Character.isDigit( sb.charAt(n) ) || sb.charAt(n) == 'x' || sb.charAt(n) == 'e' || sb.charAt(n) == '\u03C0') {
				switch ( sb.charAt(n + 1) ) {
					case 'x':
						// 2x or xx etc. -> 2*x or x*x etc.
					case '(':
					case '\u03C0':
						sb.insert(n + 1, '*');
						sbLength++;
						break;
					// Letters a, c, l, s and t begin names such as asin, cos, ln, sqrt and tan, so
					// an operand written directly before a name gets a '*'.
					case 'a':
					case 'c':
					case 'l':
					case 's':
					case 't':
						sb.insert(n + 1, '*');
						sbLength++;
						break;
					default:
						break;
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Indices 0 and 7 keep the initial 0x00FF00, 1 to 6 each map to their own value, and any other
	 * index, including a negative one, gets 0xB93B8F.
	 */
	public int colorForIndex(int index) {
		int newColor = 0x00FF00;
		switch (index){
			case 0:
			case 7:
				break;
			case 1:
				newColor = 0xFF00FF;
				break;
			case 2:
				newColor = 0xFBB917;
				break;
			case 3:
				newColor = 0x0000FF;
				break;
			case 4:
				newColor = 0xFFFF00;
				break;
			case 5:
				newColor = 0xFF0000;
				break;
			case 6:
				newColor = 0XFFE87C;
				break;
			default:
				newColor = 0xB93B8F;
		}
		return newColor;
	}

	public void setColor(int newColor) { color = newColor; }

	// Bind symbols to values.
	public double evaluate(double inputValue) { return function.evaluate(inputValue); }

	/**
	 * input is a reversed postfix stack, so index size-1 holds the first postfix token and each
	 * operator's operands sit at higher indices. Scanning x downward, each operator String
	 * replaces itself and its operands with one Expression node, while Doubles and the leaves x, π
	 * and e are skipped. Example: postfix 2 3 - reversed is [-, 3.0, 2.0]; at x = 0 the left child
	 * is index 2 (2.0) and the right is index 1 (3.0), giving 2 - 3.
	 */
	private Expression buildTree(Stack input) {
		int x = input.size() - 1;
		Expression result = null;
		// A single token, number or name, becomes a leaf built from its text.
		if (input.size() == 1) result = new Expression( input.pop().toString() );
		else {
			while (input.size() > 1) {
				// Removals happen only at x and above, so positions below x that are still to be
				// visited keep their indices.
				for (; x >= 0; x--) {
					if (input.elementAt(x) instanceof String && !input.elementAt(x).toString().equals("x")
							&& !input.elementAt(x).toString().equals("\u03C0") && !input.elementAt(x).toString().equals("e") ) {

						String currentTokenName = (String)input.elementAt(x);
						Expression currentToken = new Expression(currentTokenName);

						if ( currentTokenName.equals("+") || currentTokenName.equals("-") || currentTokenName.equals("*")
								|| currentTokenName.equals("/") || currentTokenName.equals("^") ) {
							// Left child.
							Object nextToken = input.elementAt(x + 2);
							if (nextToken instanceof Expression) currentToken.setLeft( (Expression)nextToken );
							else currentToken.setLeft( new Expression( nextToken.toString() ) );
							// Right child.
							nextToken = input.elementAt(x + 1);
							if (nextToken instanceof Expression) currentToken.setRight( (Expression)nextToken );
							else currentToken.setRight( new Expression( nextToken.toString() ) );
							// Cleanup.
							input.removeElementAt(x + 2);
							input.removeElementAt(x + 1);
							input.removeElementAt(x);
							// Reinsert.
							input.insertElementAt(currentToken, x);
						}

						else {
							// Every other String, such as sin or _, is unary and takes index x+1
							// as its only child.
							Object nextToken = input.elementAt(x + 1);
							if (nextToken instanceof Expression) currentToken.setLeft( (Expression)nextToken );
							else currentToken.setLeft( new Expression( nextToken.toString() ) );
							// Unary minus is stored as a product: _ x becomes (-1.0) * x.
							if ( currentTokenName.equals("_") ) {
								currentToken.setOperator("*");
								currentToken.setRight( currentToken.getLeft() );
								currentToken.setLeft( new Expression("-1.0") );
							}
							input.removeElementAt(x + 1);
							input.removeElementAt(x);
							input.insertElementAt(currentToken, x);
						}
					}
				}
			}
			// With an empty input the while is skipped and pop throws EmptyStackException; the
			// catch leaves result null, which the constructor checks for.
			try { result = (Expression)input.pop(); }
			catch (Exception e) {}
		}
		return result;
	}

	/**
	 * Evaluates a postfix stack at inputValue without consuming it, by popping tokens from a
	 * reversed copy onto an answer stack. An operator pops its right or only operand first, then
	 * the left one for binary operators. Example: postfix 2 x * at inputValue 3 pushes 2.0 and
	 * 3.0, then multiplies them to 6.0.
	 */
	private double evaluatePostfix(double inputValue, Stack input) {
		Stack tempStack, answer;
		double operand, result = 0;
		tempStack = reversed(input);
		answer = new Stack();
		while (tempStack.size() > 0) {
			Object peekValue = tempStack.peek();
			if (peekValue instanceof Double) {
				answer.push( tempStack.pop() );
			}
			else {
				String currentOperator = (String)tempStack.pop();
				if (currentOperator.equals("x") || currentOperator.equals("e") || currentOperator.equals("\u03C0")) {
					if (currentOperator.equals("x")) answer.push( new Double(inputValue) );
					else if (currentOperator.equals("e")) answer.push( new Double(Math.E) );
					if (currentOperator.equals("\u03C0")) answer.push( new Double(Math.PI) );
				}
				else {
					operand = ( (Double)answer.pop() ).doubleValue();
					if ( currentOperator.equals("+") ) answer.push(
							new Double( ( (Double)answer.pop() ).doubleValue() + operand ) );
					if ( currentOperator.equals("-") ) answer.push(
							new Double( ( (Double)answer.pop() ).doubleValue() - operand ) );
					if ( currentOperator.equals("*") ) answer.push(
							new Double( ( (Double)answer.pop() ).doubleValue() * operand ) );

					if ( currentOperator.equals("/") ) {
						// Division by zero yields positive infinity whatever the numerator's sign;
						// the numerator is popped and discarded.
						if (operand == 0) {
							answer.pop();
							answer.push( new Double(Double.POSITIVE_INFINITY) );
						}
						else answer.push(
								new Double( ( (Double)answer.pop() ).doubleValue() / operand ) );
					}
					if ( currentOperator.equals("_") ) answer.push( new Double(-1 * operand) );
					if ( currentOperator.equals("sin") ) answer.push( new Double( Math.sin(operand) ) );
					if ( currentOperator.equals("cos") ) answer.push( new Double( Math.cos(operand) ) );
					if ( currentOperator.equals("tan") ) answer.push( new Double( Math.tan(operand) ) );
					if ( currentOperator.equals("cot") ) answer.push( new Double(1 / Math.tan(operand) ) );
					// Inverse, hyperbolic, logarithm and power operators call methods on the
					// function tree object, while sin, cos, tan, cot and sqrt use Math directly.
					if ( currentOperator.equals("asin") ) answer.push( new Double( function.asin(operand) ) );
					if ( currentOperator.equals("acos") ) answer.push( new Double( function.acos(operand) ) );
					if ( currentOperator.equals("atan") ) answer.push( new Double( function.atan(operand) ) );
					if ( currentOperator.equals("acot") ) answer.push( new Double( function.acot(operand) ) );
					if ( currentOperator.equals("sinh") ) answer.push( new Double( function.sinh(operand) ) );
					if ( currentOperator.equals("cosh") ) answer.push( new Double( function.cosh(operand) ) );
					if ( currentOperator.equals("tanh") ) answer.push( new Double( function.tanh(operand) ) );
					if ( currentOperator.equals("coth") ) answer.push( new Double( function.coth(operand) ) );
					if ( currentOperator.equals("sqrt") ) answer.push( new Double( Math.sqrt(operand) ) );
					if ( currentOperator.equals("ln") ) answer.push( new Double( function.ln(operand) ) );
					if ( currentOperator.equals("log") ) answer.push( new Double( function.log10(operand) ) );
					if ( currentOperator.equals("^") ) answer.push( new Double(
							function.pow( ( (Double)answer.pop() ).doubleValue(), operand ) ) );
				}
			}
		}
		result = ( (Double)answer.pop() ).doubleValue();
		return result;
	}

	/**
	 * Newton's method on postfix stacks: x becomes x - f(x)/f'(x) until |f(x)| <= 1E-13 or 1001
	 * steps pass, and a NaN step is replaced by x + f/f'. It returns NaN after 1001 steps or when
	 * the final f value exceeds 0.1. Example: for x^2 - 2 with derivative 2x, starting at 1 gives
	 * 1.5, then about 1.41667, closing on sqrt(2). Each step costs five postfix evaluations.
	 */
	public double newtonRoot(double valX, Stack postfixFunction, Stack postfixDerivative) {
		int ctr = 0;
		while ( Math.abs( evaluatePostfix(valX, postfixFunction) ) > 1E-13 && ctr < 1001 ) {
			ctr++;
			if ( !Double.isNaN(valX - evaluatePostfix(valX, postfixFunction) / evaluatePostfix(valX, postfixDerivative) ) )
				valX = valX - evaluatePostfix(valX, postfixFunction) / evaluatePostfix(valX, postfixDerivative);
			else valX = valX + evaluatePostfix(valX, postfixFunction) / evaluatePostfix(valX, postfixDerivative);
		}
		if (ctr >= 1001 || evaluatePostfix(valX, postfixFunction) > 1E-1) return Double.NaN;
		else return valX;
	}

	/* Finds roots within the given range, scanning only the parts
	   not scanned before. */
	public boolean findRoots(double minimum, double maximum, double increment) {
		// On the first call the bounds are stored before scanning, whatever the scan returns.
		// Later calls scan only the parts of [minimum, maximum] outside the stored bounds and
		// widen each bound only when its scan succeeds. Example: after (-10, 10), a call with
		// (-20, 15) scans (-20, -10) and (10, 15) and stores (-20, 15).
		boolean rootStatus = false;
		if (rootBounds == null) {
			rootBounds = new double[2];
			rootBounds[0] = minimum;
			rootBounds[1] = maximum;
			rootStatus = scanRoots(minimum, maximum, increment);
		}
		else {
			if (minimum < rootBounds[0]) {
				rootStatus = scanRoots(minimum, rootBounds[0], increment);
				if (rootStatus) rootBounds[0] = minimum;
				else return false;
			}
			if (maximum > rootBounds[1]) {
				rootStatus = scanRoots(rootBounds[1], maximum, increment);
				if (rootStatus) rootBounds[1] = maximum;
				else return false;
			}
			// A range already inside the stored bounds scans nothing and returns true.
			rootStatus = true;
		}
		return rootStatus;
	}

	/**
	 * A function whose text is "0" adds a root at 0 on each scan, with no duplicate check, and
	 * returns true; any other x-free function returns false.
	 */
	private boolean scanRoots(double minimum, double maximum, double increment) {
		boolean rootStatus = false;
		double aY, tempY, bY, valX, x_0;
		Double tempDouble;
		if ( function.toString().equals("0") ) {
			roots.addElement( new Double(0) );
			rootStatus = true;
		}
		else if ( function.containsToken("x") == false ) {
			rootStatus = false;
		}
		else {
			// aY, bY - y-values above x-values in the corresponding positions.
			aY = function.evaluate(minimum);
			// aY and bY are samples one step apart, trailing valX by two steps and one step; each
			// iteration tests that pair, then samples f(valX) and shifts the window forward.
			bY = function.evaluate(minimum + increment);
			/* Move from the left side of the beginning of the interval to the
               right side searching for roots. */
			for (valX = minimum + 2 * increment; valX < maximum + increment; valX += increment) {
				// Pairs with an infinite sample are skipped silently; only a NaN sample clears
				// rootsContinuous.
				if ( Double.isNaN(bY) || Double.isNaN(aY)
					 || Double.isInfinite(bY) || Double.isInfinite(aY) ) {
					if ( Double.isNaN(bY) || Double.isNaN(aY) ) rootsContinuous = false;
				}
				else {
					// Potential root found between aY and bY.
					if ( ( aY > 0 && bY < 0 ) || ( aY < 0 && bY > 0 ) || aY == 0 || bY == 0 ) {
						// A sign change or an exact zero between the last two samples starts
						// Newton at the next grid point. A NaN result clears rootsContinuous.
						x_0 = newtonRoot(valX, postfix, derivativePostfix);
						tempDouble = new Double(x_0);
						if ( !roots.contains(tempDouble) && !Double.isNaN(x_0) && !Double.isInfinite(x_0) )
							roots.addElement(tempDouble);
						else if ( Double.isNaN(x_0) ) rootsContinuous = false;
					}
				}
				tempY = function.evaluate(valX);
				aY = bY;
				bY = tempY;
			}
			// Scan the left side boundary.
			if ( roots.isEmpty() ) {
				// roots also holds the results of earlier calls, so this fallback runs only while
				// no root has been found at all. Newton starts here from the value f(minimum), not
				// from minimum itself.
				valX = function.evaluate(minimum);
				if ( !Double.isNaN(valX) && !Double.isInfinite(valX) ) {
					x_0 = newtonRoot(valX, postfix, derivativePostfix);
					if ( !roots.contains( new Double(x_0) ) && !Double.isNaN(x_0)
						 && !Double.isInfinite(x_0) ) roots.addElement( new Double(x_0) );
					else if ( Double.isNaN(x_0) ) rootsContinuous = false;
				}
				else if ( Double.isNaN(valX) ) rootsContinuous = false;
			}
			/* Scan the right side boundary only if no roots were found. */
			if ( roots.isEmpty() ) {
				valX = function.evaluate(maximum);
				if ( !Double.isNaN(valX) && !Double.isInfinite(valX) ) {
					// Up to 10000 tries: a Newton result whose f value is finite is accepted,
					// otherwise Newton restarts from the last result plus increment. Each try may
					// call newtonRoot three times.
					for (int i = 0; i < 10000; i++) {
						if ( Double.isNaN( function.evaluate( newtonRoot(valX, postfix, derivativePostfix) ) ) == false
							 && !Double.isInfinite( function.evaluate( newtonRoot(valX, postfix, derivativePostfix) ) ) ) {
							valX = newtonRoot(valX, postfix, derivativePostfix);
							break;
						}
						else valX = newtonRoot(valX + increment, postfix, derivativePostfix);
					}
					if ( roots.contains( new Double(valX) ) == false && !Double.isNaN(valX) && !Double.isInfinite(valX) )
						roots.addElement( new Double(valX) );
					else if ( Double.isNaN(valX) ) rootsContinuous = false;
				}
				else if ( Double.isNaN(valX) ) rootsContinuous = false;
			}
			rootStatus = true;
		}
		return rootStatus;
	}

	/* Finds local maxima and minima. */
	public boolean findExtrema(double minimum, double maximum, double increment) {
		// Same bound bookkeeping as findRoots, kept in extremaBounds.
		boolean rootStatus = false;
		if (extremaBounds == null) {
			extremaBounds = new double[2];
			extremaBounds[0] = minimum;
			extremaBounds[1] = maximum;
			rootStatus = scanExtrema(minimum, maximum, increment);
		}
		else {
			if (minimum < extremaBounds[0]) {
				rootStatus = scanExtrema(minimum, extremaBounds[0], increment);
				if (rootStatus) extremaBounds[0] = minimum;
				else return false;
			}
			if (maximum > extremaBounds[1]) {
				rootStatus = scanExtrema(extremaBounds[1], maximum, increment);
				if (rootStatus) extremaBounds[1] = maximum;
				else return false;
			}
			rootStatus = true;
		}
		return rootStatus;
	}

	/* Finds local maxima and minima. */
	private boolean scanExtrema(double minimum, double maximum, double increment) {
		// extrema[0] collects maxima and [1] minima, created on first use and kept across
		// calls.
		boolean rootStatus = false;
		double aY, tempY, bY, valX, x_0;
		Double tempDouble;
		if (extrema == null) {
			extrema = new Vector[2];
			extrema[0] = new Vector(10, 5);  // Maxima.
			extrema[1] = new Vector(10, 5);  // Minima.
		}
		// See if the function is constant.
		if ( function.containsToken("x") == false ) {
			// For an x-free function its value, an f value rather than an x position, is added to
			// both lists and true is returned; a NaN value falls through to the derivative scan.
			tempDouble = new Double( function.evaluate(minimum) );
			if ( !Double.isNaN( tempDouble.doubleValue() ) ) {
				extrema[0].addElement(tempDouble);
				extrema[1].addElement(tempDouble);
				return true;
			}
		}
		// aY, bY - y-values above x-values in the corresponding positions.
		aY = derivative.evaluate(minimum);
		bY = derivative.evaluate(minimum + increment);
		/* Move from the left side of the beginning of the interval to the
           right side searching for roots. If a change in sign occurs,
           a root is approximated. */
		for (valX = minimum; valX <= maximum; valX += increment) {
			// Potential root found between aY and bY.
			if ( ( aY > 0 && bY < 0 ) || ( aY < 0 && bY > 0 ) ) {
				// Only a strict sign change of f' counts here, unlike the root and inflection
				// scans, which also accept an exact zero. Newton runs on f' with f'' from valX,
				// and the sign of f'' at the result picks the list: negative means a maximum,
				// positive a minimum, zero neither.
				x_0 = newtonRoot(valX, derivativePostfix, secondDerivativePostfix);
				tempY = secondDerivative.evaluate(x_0);
				if (tempY < 0) {
					tempDouble = new Double(x_0);
					if ( !extrema[0].contains(tempDouble) && !Double.isNaN(x_0) )
						extrema[0].addElement(tempDouble);   // Max.
					else if ( Double.isNaN(x_0) ) extremaContinuous = false;
				}
				else if (tempY > 0) {
					tempDouble = new Double(x_0);
					if ( !extrema[1].contains(tempDouble) && !Double.isNaN(x_0) )
						extrema[1].addElement(tempDouble);   // Min.
					else if ( Double.isNaN(x_0) ) extremaContinuous = false;
				}
			}
			tempY = derivative.evaluate(valX);
			aY = bY;
			bY = tempY;
		}
		rootStatus = true;
		return rootStatus;
	}

	/* Finds inflection points. */
	public boolean findInflections(double minimum, double maximum, double increment) {
		// Same bound bookkeeping as findRoots, kept in inflectionBounds.
		boolean rootStatus = false;
		if (inflectionBounds == null) {
			inflectionBounds = new double[2];
			inflectionBounds[0] = minimum;
			inflectionBounds[1] = maximum;
			rootStatus = scanInflections(minimum, maximum, increment);
		}
		else {
			if (minimum < inflectionBounds[0]) {
				rootStatus = scanInflections(minimum, inflectionBounds[0], increment);
				if (rootStatus) inflectionBounds[0] = minimum;
				else return false;
			}
			if (maximum > inflectionBounds[1]) {
				rootStatus = scanInflections(inflectionBounds[1], maximum, increment);
				if (rootStatus) inflectionBounds[1] = maximum;
				else return false;
			}
			rootStatus = true;
		}
		return rootStatus;
	}

	// Find points where f''(x) = 0.
	private boolean scanInflections(double minimum, double maximum, double increment) {
		boolean rootStatus = false;
		double aY, tempY, bY, valX;
		Double tempDouble;
		if (inflections == null) inflections = new Vector(10, 5);
		// aY, bY - y-values above x-values in the corresponding positions.
		aY = secondDerivative.evaluate(minimum);
		bY = secondDerivative.evaluate(minimum + increment);
		/* Move from the left side of the beginning of the interval to the
           right side searching for roots. */
		for (valX = minimum + 2 * increment; valX < maximum + increment; valX += increment) {
			// Potential root found between aY and bY.
			if ( ( aY > 0 && bY < 0 ) || ( aY < 0 && bY > 0 ) || aY == 0 || bY == 0 ) {
				// Newton on f'' using f'''. A NaN result clears inflectionsContinuous.
				tempDouble = new Double( newtonRoot(valX, secondDerivativePostfix, thirdDerivativePostfix) );
				// A candidate is kept only if it is new, not NaN, and f''' at it is nonzero; the
				// second newtonRoot call here uses the same arguments as the first.
				if ( !inflections.contains(tempDouble) && ( thirdDerivative.evaluate( newtonRoot(valX, secondDerivativePostfix, thirdDerivativePostfix) ) != 0 )
					 && !Double.isNaN( tempDouble.doubleValue() ) ) inflections.addElement(tempDouble);
				else if ( Double.isNaN( tempDouble.doubleValue() ) ) inflectionsContinuous = false;
			}
			tempY = secondDerivative.evaluate(valX);
			aY = bY;
			bY = tempY;
		}
		rootStatus = true;
		return rootStatus;
	}

	/* Simpson's rule. */
	public double integrate(double minimum, double maximum) {
		// Composite Simpson's rule over 100000 panels, each split into two subintervals of width
		// (maximum - minimum)/200000, for 300000 evaluations in total. Reversed or empty bounds
		// return 0 rather than a negative area.
		double result = 0, value = 0, subInterval, k_2, k_1, k_0;
		double x_2, x_1, x_0, partitions = 100000;
		if (maximum <= minimum) return 0;
		else {
			subInterval = (maximum - minimum) / partitions / 2.0;
			k_2 = minimum;
			k_1 = minimum + subInterval;
			k_0 = minimum + 2.0 * subInterval;
			for (int i = 0; i < partitions; i++) {
				x_2 = function.evaluate(k_2);
				x_1 = function.evaluate(k_1);
				x_0 = function.evaluate(k_0);
				// Each panel adds (f(a) + 4f(a+h) + f(a+2h)) * h/3. Example: for f(x) = x on [0,
				// 2], h = 1E-5 and each panel contributes 2h(a+h), which sums to 2.
				value = (x_2 + 4.0 * x_1 + x_0) * subInterval / 3.0;
				result += value;
				// Panel starts are recomputed from minimum each time rather than accumulated, so
				// rounding error does not build up over the 100000 steps.
				k_2 = minimum + 2.0 * (i + 1) * subInterval;
				k_1 = k_2 + subInterval;
				k_0 = k_2 + 2.0 * subInterval;
			}
			return result;
		}
	}

	/* Simplifies the expression, then reparses and simplifies it again until
	   its text stops changing (at most 10 more passes). */
	private Expression simplify(Expression unfoldedExpression) {
		// An Exception anywhere in the reparse loop is swallowed and whatever result held at that
		// moment is returned; this may be the first simplified tree, or null if buildTree returned
		// null. Errors are not caught here.
		Expression result = unfoldedExpression.simplify();
		String previous = result.toString();
		try {
			// The tree's printed text is normalized, converted and rebuilt, so each further
			// simplify pass works on a freshly parsed tree.
			result = buildTree( reversed( ( new RpnConverter( normalize(result.toString()) ) ).getOutput() ) );
			result = result.simplify();
			int ctr = 0;
			while ( !previous.equals( result.toString() ) && ctr < 10 ) {
				previous = result.toString();
				result = buildTree( reversed( ( new RpnConverter( normalize(result.toString()) ) ).getOutput() ) );
				result = result.simplify();
				ctr++;
			}
		}
		catch (Exception e) {}
		return result;
	}

	// Dijkstra's shunting yard algorithm.
	private class RpnConverter {
		/**
		 * output collects postfix tokens in order, bottom first; operators holds pending
		 * operators, function names and '('.
		 */
		private Stack output = new Stack();
		private Stack operators = new Stack();
		private StringBuffer token = new StringBuffer();
		private StringBuffer number = new StringBuffer();
		int depth = 0;

		/**
		 * The whole conversion happens in the constructor, and getOutput then returns the filled
		 * stack.
		 */
		public RpnConverter(String tempString) {
			tokenize(tempString);
		}

		/**
		 * Consumes one token per call and recurses on the rest, so recursion depth grows with the
		 * number of tokens. Returns false on mismatched parentheses or on a character it cannot
		 * place, and in that case the text after that point is not read.
		 */
		private boolean tokenize(String input) {
			boolean status = false;
			int j, k;
			// Quit at end of string.
			if (input.length() == 0 ) {
				// At end of input the remaining operators move to output; a leftover '(' prints a
				// message and returns false, leaving the operators below it unmoved.
				while ( !operators.isEmpty() ) {
					if ( operators.peek().toString().equals("(")
						 || operators.peek().toString().equals(")") ) {
						System.out.println("Parantheses missmatched!");
						return false;
					}
					else output.push( operators.pop().toString() );
				}
				token = null;
				number = null;
				return true;
			}
			// Collect numbers.
			for (j = 0; j < input.length()
					&& ( Character.isDigit( input.charAt(j) ) || input.charAt(j) == '.'
						 || input.charAt(j) == 'x' || input.charAt(j) == 'e'
						 || input.charAt(j) == '\u03C0' || input.charAt(j) == 'E' ); j++) {
				// A run of digits, '.', x, e, π and E is collected as a single operand.
				number.append( input.charAt(j) );
			}

			if (number.length() > 0) {
				// A lone x, e or π is pushed as a String name. Any other run must parse with
				// Double.parseDouble, so a run such as x2 throws NumberFormatException; normalize
				// inserts '*' so that 2x arrives as 2, *, x.
				if ( number.toString().equals("x") || number.toString().equals("e")
					 || number.toString().equals("\u03C0") ) {
					output.push( number.toString() );
				}
				else output.push( new Double( Double.parseDouble( number.toString() ) ) );
				number.setLength(0);
				status = tokenize( input.substring(j) );
			}
			else {
				// Collect operators/functions.
				for (k = 0; input.length() >= 0 && input.charAt(k) >= 'a' && input.charAt(k) <= 'z'
							&& input.charAt(k) != 'x' && input.charAt(k) != 'e'
							&& input.charAt(k) != '\u03C0' && input.charAt(k) != 'E'; k++) {
					// Lower-case letters other than x and e form a function name such as sin or
					// sqrt.
					token.append( input.charAt(k) );
				}
				// Single-character operators.
				if (token.length() <= 0 && input.length() > 0) {
					switch ( input.charAt(0) ) {
						case '*':
						case '+':
						case '-':
						case '/':
						case '^':
						case '_':
							token.append( input.charAt(0) );
							k++;
							break;
						default:
							break;
					}
				}
				// Shunting-yard rule: pop operators of higher precedence, and of equal precedence
				// too unless the new token is right-associative, then push the new token. Example:
				// 1-2+3 gives 1 2 - 3 +, while 2^3^2 gives 2 3 2 ^ ^.
				if (token.length() > 0) {
					while ( !operators.isEmpty() &&
							( ( ( precedence( operators.peek().toString() ) >= precedence( token.toString() ) )
							  && !isRightAssociative( token.toString() ) )
							|| ( ( precedence( operators.peek().toString() ) > precedence( token.toString() ) )
									&& isRightAssociative( token.toString() ) ) ) ) output.push( operators.pop().toString() );
					operators.push( token.toString() );
					token.setLength(0);
					status = tokenize( input.substring(k) );
				}
				// Parentheses.
				else {
					// '(' is stacked with precedence 1, below every operator, so no operator ever
					// pops it; only ')' removes it.
					if (input.length() >= 0 && input.charAt(0) == '(') {
						operators.push("" + input.charAt(0));
						status = tokenize( input.substring(1) );
					}
					else if (input.length() >= 0 && input.charAt(0) == ')') {
						// ')' moves operators to output down to the matching '(' and discards that
						// '('; with no '(' left, the call returns false.
						while ( !operators.empty() && !operators.peek().toString().equals("(") ) {
							output.push( operators.pop().toString() );
						}
						if ( !operators.isEmpty() ) {
							operators.pop();
							status = tokenize( input.substring(1) );
						}
					}
				}
			}
			return status;
		}

		/* Unary negative, 'x' raised to the power of 'y'. Modify as necessary for
	       additional right-associative operators. */
		private boolean isRightAssociative(String str) {
			return ( str.equals("^") || str.equals("_") );
		}

		public Stack getOutput() { return output; }

		/**
		 * Example: in _2^2, '_' and '^' share precedence 11 and '^' is right-associative, so '_'
		 * is not popped, and the output 2 2 ^ _ negates after the power is taken. Function names
		 * rank 12 and unknown tokens -1.
		 */
		private int precedence(String str) {
			return ( ( str.equals("-") || str.equals("+") ) ?
					 6 : ( str.equals("*") || str.equals("/") ) ?
					 8 : str.equals("_") ?
					 11 : str.equals("^") ?
					 11 : ( str.equals("sin") || str.equals("cos")
						   || str.equals("tan") || str.equals("cot")
						   || str.equals("sinh") || str.equals("cosh")
						   || str.equals("tanh") || str.equals("coth")
						   || str.equals("asin") || str.equals("acos")
						   || str.equals("atan") || str.equals("acot")
						   || str.equals("sqrt") || str.equals("ln")
						   || str.equals("log") ) ?
					 12 : str.equals("(") ?
					 1 : -1 );
		}
	}

}
