/*
 * Represents a math expression as a binary tree of string tokens and works on it in four ways.
 * evaluate computes a number for a given x, derivativeString builds the text of the derivative by
 * the usual rules, simplify rewrites the tree in place with algebraic patterns, and toString
 * prints infix with only the brackets precedence needs. Unary functions and the negation token "_"
 * keep their operand in left, binary operators use both children, and numbers, x, e and π are
 * leaves held as Double.toString text such as "2.0", the exact form most simplify rules match.
 * differentiate does not produce a derivative itself; it reshapes powers with x in the exponent
 * into the e^a form that derivativeString has a rule for. Logarithms, powers and inverse
 * trigonometry go through the nested MathLib routines, which work on the raw bits of doubles.
 */
package calc;

public class Expression {
	/**
	 * A unary function or "_" stores its operand in left with right null, a binary operator needs
	 * both children, and a leaf has neither; methods that handle an operator read the children it
	 * needs without null checks, so those must be set.
	 */
	Expression right, left;
	/**
	 * token is the node's symbol as text; derivativeName is what derivativeString returns for a
	 * leaf and the outer function name it writes for sin, cos, sinh and cosh, recomputed by
	 * updateDerivativeName in initNode, setOperator and several simplify rules.
	 */
	String token, derivativeName;
	/**
	 * MathLib is abstract but declares no abstract methods, so the empty anonymous body is enough
	 * to create one; each node builds its own instance, and as an inner class it is tied to this
	 * node.
	 */
	private MathLib math = new MathLib() {
	};
	//when set, constant subexpressions are always evaluated to decimal numbers
	public boolean forceDecimal = false;

	/**
	 * These package-level helpers forward to the MathLib routines, so code in the package uses the
	 * same bit-level log, power and inverse-trig math as evaluate; ln is the natural logarithm
	 * through math.log.
	 */
	double asin(double a) {
		return math.asin(a);
	}

	double acos(double a) {
		return math.acos(a);
	}

	double atan(double a) {
		return math.atan(a);
	}

	double ln(double a) {
		return math.log(a);
	}

	double log10(double a) {
		return math.log10(a);
	}

	double pow(double a, double b) {
		return math.pow(a, b);
	}

	/**
	 * Creates a leaf; an operator node gets its operands afterwards through setLeft and setRight.
	 */
	public Expression(String token) {
		initNode(token);
	}

	/**
	 * Turns this node into a leaf with the new token and drops both children; simplify uses it to
	 * replace a whole subtree with one constant such as "0.0". The derivative name is refreshed
	 * before the children are cleared, which works because it depends on the token alone.
	 */
	private void initNode(String newToken) {
		token = newToken;
		updateDerivativeName();
		left = null;
		right = null;
	}

	/**
	 * Changes the symbol but keeps both children, unlike initNode; simplify uses it when a node
	 * takes over another node's operator.
	 */
	public void setOperator(String operator) {
		token = operator;
		updateDerivativeName();
	}

	/**
	 * The checks are separate ifs, and a token that matches none of them keeps the previous
	 * derivativeName, which is null on a fresh node. isNumeric counts "e", "π" and negative
	 * numbers, so "e" and "-2.0" get "0"; cos gets "-sin", so the derivative of cos(x) reads
	 * "(1)*-sin(x)". An empty token makes isNumeric throw from charAt(0).
	 */
	private void updateDerivativeName() {
		if (token.equals("x")) derivativeName = "1";
		if (isNumeric(getToken())) derivativeName = "0";
		if (token.equals("sin")) derivativeName = "cos";
		if (token.equals("cos")) derivativeName = "-sin";
		if (token.equals("sinh")) derivativeName = "cosh";
		if (token.equals("cosh")) derivativeName = "sinh";
	}

	public void setLeft(Expression newLeft) {
		left = newLeft;
	}

	public void setRight(Expression newRight) {
		right = newRight;
	}

	public Expression getLeft() {
		return left;
	}

	/**
	 * The right child is reached only through this private getter or the field, while getLeft is
	 * public.
	 */
	private Expression getRight() {
		return right;
	}

	public String getToken() {
		return token;
	}


	/**
	 * Hyperbolic sine, where sinh(z) = (e^z - e^-z)/2
	 */
	public double sinh(double x) {
		// Both powers of e go through math.pow; sinh(0) = 0.5*(1 - 1) = 0.
		return 0.5 * (math.pow(Math.E, x) - math.pow(Math.E, -1 * x));
	}

	/**
	 * Hyperbolic cosine, where cosh(z) = (e^z + e^-z)/2
	 */
	public double cosh(double x) {
		// cosh(0) = 0.5*(1 + 1) = 1.
		return 0.5 * (math.pow(Math.E, x) + math.pow(Math.E, -1 * x));
	}

	/**
	 * Uses 1 - 2/(e^(2x) + 1), which equals (e^(2x) - 1)/(e^(2x) + 1); at x = 0 it gives 1 - 2/2 =
	 * 0.
	 */
	public double tanh(double x) {
		return 1 - 2 / (math.pow(Math.E, 2 * x) + 1);
	}

	/**
	 * Uses 2/(e^(2x) - 1) + 1; at x = 0 the denominator is 0.0, so double division yields Infinity
	 * and the result is Infinity rather than an exception.
	 */
	public double coth(double x) {
		return 2 / (math.pow(Math.E, 2 * x) - 1) + 1;
	}

	/**
	 * Subtracting atan from π/2 gives acot(0) = π/2, and negative arguments give values between
	 * π/2 and π.
	 */
	public double acot(double x) {
		return Math.PI / 2 - math.atan(x);
	}

	/**
	 * Each operator evaluates its children with the same x and combines them, and unary functions
	 * read only left. The parameter doubles as the result: the "x" leaf returns it unchanged, "e"
	 * and "π" return constants, and any other leaf token goes to Double.parseDouble, which throws
	 * NumberFormatException for text it cannot read. Example: 3.0 * x evaluated at 2 gives 6.0;
	 * cot(0) gives 1/0.0 = Infinity.
	 */
	public double evaluate(double value) {
		if (token.equals("+")) value = getLeft().evaluate(value) + getRight().evaluate(value);
		else if (token.equals("*")) value = getLeft().evaluate(value) * getRight().evaluate(value);
		else if (token.equals("-")) value = getLeft().evaluate(value) - getRight().evaluate(value);
		else if (token.equals("sin")) value = Math.sin(getLeft().evaluate(value));
		else if (token.equals("cos")) value = Math.cos(getLeft().evaluate(value));
		else if (token.equals("tan")) value = Math.tan(getLeft().evaluate(value));
		else if (token.equals("cot")) value = 1 / Math.tan(getLeft().evaluate(value));
		else if (token.equals("_")) value = -1 * getLeft().evaluate(value);
			//hyperbolic trig functions
		else if (token.equals("sinh")) value = sinh(getLeft().evaluate(value));
		else if (token.equals("cosh")) value = cosh(getLeft().evaluate(value));
		else if (token.equals("tanh")) value = tanh(getLeft().evaluate(value));
		else if (token.equals("coth")) value = coth(getLeft().evaluate(value));
			//inverse trig function
		else if (token.equals("asin")) value = math.asin(getLeft().evaluate(value));
		else if (token.equals("acos")) value = math.acos(getLeft().evaluate(value));
		else if (token.equals("atan")) value = math.atan(getLeft().evaluate(value));
		else if (token.equals("acot")) value = acot(getLeft().evaluate(value));
			//sqrt function
		else if (token.equals("sqrt")) value = Math.sqrt(getLeft().evaluate(value));
			//exponent functions
		else if (token.equals("^")) {
			//x^a is taken as 0 when x is (nearly) 0
			if (Math.abs(value) < 0.000000000001 && getLeft().getToken().equals("x")) value = 0;
			else {
				//if base is negative and exponent is a fraction, result is imaginary
				double exponent = getRight().evaluate(value);
				// In the "^" branch the nearly-zero test reads the x value passed in, so it
				// applies only when the base is the bare x leaf: x^-1 at x = 0 yields 0 without
				// evaluating the exponent. Otherwise a negative base with an exponent strictly
				// between 0 and 1 gives NaN, so (-8)^0.5 is NaN, while (-2)^2.0 reaches math.pow.
				// The base is evaluated a second time for that call.
				if (getLeft().evaluate(value) < 0 && exponent < 1 && exponent > 0)
					value = Double.NaN;
				else value = math.pow(getLeft().evaluate(value), exponent);
			}
		}
		//special token e
		else if (token.equals("e")) value = Math.E;
			//natural and base 10 logarithm
		else if (token.equals("ln")) value = math.log(getLeft().evaluate(value));
		else if (token.equals("log")) value = math.log10(getLeft().evaluate(value));
			//special token pi
		else if (token.equals("π")) value = Math.PI;
			//dividing: avoid division by 0
		else if (token.equals("/")) {
			// The denominator is evaluated first so an exact 0.0 returns NaN instead of reaching
			// double division; 1/(x-2) at x = 2 is NaN, while a tiny nonzero denominator still
			// divides.
			double denominator = getRight().evaluate(value);
			if (denominator == 0) {
				value = Double.NaN;

			} else value = getLeft().evaluate(value) / denominator;
		}
		//parse the number value; the token "x" keeps the passed value
		else if (!token.equals("x")) value = Double.parseDouble(token);
		return value;
	}

	public String derivativeString() {
		// Builds the derivative with respect to x as text: each rule concatenates derivativeString
		// of an operand where its derivative is needed and plainString where it appears unchanged,
		// with generous brackets and no simplification. Example: x*x gives "(1)*(x)+(x)*(1)",
		// since a leaf x contributes "1" from derivativeName and "x" from plainString.
		String derivative;
		// A "NaN" token passes through as "NaN"; tokens without a rule of their own, such as
		// numbers, e, π and x, fall to the last branch and return derivativeName.
		if (token.equals("NaN"))
			derivative = "NaN";
		else if (token.equals("_"))
			// negated expression: d[-f] = -(d[f])
			derivative = "-(" + getLeft().derivativeString() + ")";
		else if (token.equals("+"))
			// sum rule: d[a + b] = d[a] + d[b]
			derivative = "(" + getLeft().derivativeString() + "+" +
					getRight().derivativeString() + ")";
		else if (token.equals("-"))
			// difference rule: d[a - b] = d[a] - (d[b])
			derivative = "(" + getLeft().derivativeString() + "-" +
					"(" + getRight().derivativeString() + ")" + ")";
		else if (token.equals("sin") ||
				token.equals("cos") ||
				token.equals("sinh") ||
				token.equals("cosh"))
			// the "base" function rules: d[f(a)] = d[a]*f'(a)
			derivative = "(" + getLeft().derivativeString() + ")*" +
					derivativeName + "(" + getLeft().plainString() + ")";
		else if (token.equals("ln"))
			// natural log rule: d[ln(a)] = d[a]/a
			derivative = "((" + getLeft().derivativeString() + ")/" +
					"(" + getLeft().plainString() + "))";
		else if (token.equals("*"))
			// product rule: d[a*b] = d[a]*b + a*d[b]
			derivative = "(" + getLeft().derivativeString() + ")*" +
					"(" + getRight().plainString() + ")+" +
					"(" + getLeft().plainString() + ")*" +
					"(" + getRight().derivativeString() + ")";
		else if (token.equals("/"))
			// quotient rule: d[a/b] = (d[a]*b - a*d[b])/(b^2)
			derivative = "((((" + getLeft().derivativeString() + ")*" +
					"(" + getRight().plainString() + ")-" +
					"(" + getLeft().plainString() + ")*" +
					"(" + getRight().derivativeString() + "))/((" +
					getRight().plainString() + ")^2)))";
		else if (token.equals("^")) {
			// The power rules are tried in order. e^a comes first; x^c needs an exponent free of
			// x, so x^3.0 gives "((3.0)*x^(3.0-1))". Any other power is differentiated as if its
			// exponent were constant; differentiate rewrites a^b with x in b into e^(b*ln(a)),
			// which then takes the first branch.
			if (getLeft().plainString().equals("e"))
				// exponential rule: d[e^a] = d[a]*e^a
				derivative = "((" + getRight().derivativeString() + ")*e^(" +
						getRight().plainString() + "))";
			else if (getLeft().plainString().equals("x") && !getRight().containsToken("x"))
				// power rule for polynomials: d[x^a] = a*x^(a-1)
				derivative = "((" + getRight().plainString() + ")*x^(" +
						getRight().plainString() + "-1))";
			else
				// power rule for everything else: d[a^b] = d[a]*(b*a^(b-1))
				derivative = "(" + getLeft().derivativeString() + ")*" +
						"((" + getRight().plainString() + ")" +
						"*(" + getLeft().plainString() + ")" +
						"^(" + getRight().plainString() + "-1))";
		} else if (token.equals("tan"))
			// d[tan(a)] = d[a]*(1/cos^2(a))
			derivative = "((" + getLeft().derivativeString() + ")*" +
					"1/(cos(" + getLeft().plainString() + ")^2))";
		else if (token.equals("tanh"))
			// d[tanh(a)] = d[a]/cosh^2(a)
			derivative = "((" + getLeft().derivativeString() + ")/" +
					"(cosh(" + getLeft().plainString() + ")^2))";
		else if (token.equals("cot"))
			// d[cot(a)] = d[a]*(-1/sin^2(a))
			derivative = "((" + getLeft().derivativeString() + ")*" +
					"-1/(sin(" + getLeft().plainString() + ")^2))";
		else if (token.equals("asin"))
			// d[asin(a)] = d[a]/sqrt(1-a^2)
			derivative = "((" + getLeft().derivativeString() + ")/" +
					"(sqrt(1-(" + getLeft().plainString() + ")^2)))";
		else if (token.equals("acos"))
			// d[acos(a)] = -d[a]/sqrt(1-a^2)
			derivative = "(-1*(" + getLeft().derivativeString() + ")/" +
					"(sqrt(1-(" + getLeft().plainString() + ")^2)))";
		else if (token.equals("atan"))
			// d[atan(a)] = d[a]/(1+a^2)
			derivative = "((" + getLeft().derivativeString() + ")/" +
					"(1+(" + getLeft().plainString() + ")^2))";
		else if (token.equals("acot"))
			// d[acot(a)] = -d[a]/(1+a^2)
			derivative = "(-1*(" + getLeft().derivativeString() + ")/" +
					"(1+(" + getLeft().plainString() + ")^2))";
		else if (token.equals("log"))
			// log base-10 rule d[log(a)] = d[a]/(a*ln(10))
			derivative = "((" + getLeft().derivativeString() + ")/" +
					"((" + getLeft().plainString() + ")" +
					"*ln(10)))";
		else if (token.equals("coth"))
			// coth rule d[coth(a)] = -d[a]/sinh^2(a)
			derivative = "(-1*(" + getLeft().derivativeString() + ")/" +
					"(sinh(" + getLeft().plainString() + ")^2))";
		else if (token.equals("sqrt"))
			// sqrt rule d[sqrt(a)] = d[a]/(2*sqrt(a))
			derivative = "((" + getLeft().derivativeString() + ")/" +
					"(2*sqrt(" + getLeft().plainString() + ")))";
		else
			// constants (x) and separated values
			derivative = derivativeName;
		return derivative;
	}

	/**
	 * Gives fully bracketed text without precedence logic: a leaf is its token, a unary function
	 * is token(operand), a binary node is (left)token(right), and "_" becomes -(operand). Example:
	 * sin over x + 2.0 prints "sin((x)+(2.0))". derivativeString relies on this so pasted operands
	 * never need extra bracketing, and compares a power's base against "e" and "x" through it.
	 */
	public String plainString() {
		return (token.equals("_")) ?
				"-(" + getLeft().plainString() + ")" : (right == null && left == null) ? token :
				(right != null && left == null) ? token + "(" + getRight().plainString() + ")" :
						(right == null && left != null) ? token + "(" + getLeft().plainString() + ")" :
								(right != null && left != null) ? "(" + getLeft().plainString() + ")"
										+ token + "(" + getRight().plainString() + ")" : "no function..?";
	}

	/**
	 * Used in the toString method (stringify a single expression).
	 */
	private short precedence(String operator) {
		// Ranks operators for formatInfix: 0 for + and -, 1 for * and /, 2 for ^, 3 for the
		// functions and "_", and -1 for anything else, including "NaN". Example: a "+" child under
		// "*" compares 0 < 1, so formatInfix brackets it.
		short precedence;
		if (operator.equals("+") || operator.equals("-"))
			precedence = 0;
		else if (operator.equals("*") || operator.equals("/"))
			precedence = 1;
		else if (operator.equals("^"))
			precedence = 2;
		else if (operator.equals("sin") ||
				operator.equals("cos") ||
				operator.equals("tan") ||
				operator.equals("cot") ||
				operator.equals("sinh") ||
				operator.equals("cosh") ||
				operator.equals("tanh") ||
				operator.equals("coth") ||
				operator.equals("asin") ||
				operator.equals("acos") ||
				operator.equals("atan") ||
				operator.equals("acot") ||
				operator.equals("sqrt") ||
				operator.equals("ln") ||
				operator.equals("log") ||
				operator.equals("_"))
			precedence = 3;
		else
			precedence = -1;
		return precedence;
	}

	private boolean isBinaryOperator(String operator) {
		// "^" is not listed, so formatInfix brackets a "^" left child of a "^" node: (a^b)^c keeps
		// its brackets, while (a*b)*c prints as a*b*c.
		return operator.equals("+") ||
				operator.equals("-") ||
				operator.equals("*") ||
				operator.equals("/");
	}

	private boolean isRightAssociative(String operator) {
		// Used only for the right operand: an equal-precedence right child is bracketed unless the
		// parent is listed here, so x-(x+1) keeps its brackets and x^x^2 needs none.
		return operator.equals("^") ||
				operator.equals("_");
	}

	/**
	 * Works bottom-up: the children are simplified first, then this node is tested against a fixed
	 * sequence of rewrite rules, each applied at most once, with each later rule seeing what
	 * earlier ones produced. The node is changed in place and returned, and nodes created by a
	 * rule are not simplified again within the same call. Rules that look for "0.0", "1.0" or
	 * "2.0" compare text, so a number written as "0" or "2" does not match them.
	 */
	public Expression simplify() {
		// Leaves return unchanged: any numeric token (including e, π and negative numbers), x and
		// NaN.
		if (!(isNumeric(getToken()) || getToken().equals("x") || getToken().equals("NaN"))) {
			//simplify the left and right subtree
			if (getLeft() != null) setLeft(getLeft().simplify());
			// simplify returns the node it was called on, so these calls reassign the same child
			// objects.
			if (getRight() != null) setRight(getRight().simplify());

			//0+a=a
			if (getToken().equals("+") && getLeft().getToken().equals("0.0")) {
				// 0+a absorbs the right child: its token is copied first, then its children, and
				// the right field is replaced last because getRight() must still reach the old
				// child while its left is read.
				token = getRight().getToken();

				if (getRight().getLeft() != null) setLeft(getRight().getLeft());
				else setLeft(null);

				if (getRight() != null) setRight(getRight().getRight());
				else setRight(null);

				// The token was assigned directly rather than through setOperator, so the
				// derivative name is refreshed here.
				updateDerivativeName();
			}

			//evaluate static values, avoid functions that include "x" or the constants e and π
			if ((!isNumeric(getToken())) &&
					(getToken().equals("+") || getToken().equals("-") ||
							getToken().equals("*") || getToken().equals("/") || getToken().equals("^")) &&
					!(getLeft().containsToken("x") || getRight().containsToken("x")) &&
					!(getLeft().containsToken("e") || getRight().containsToken("e")) &&
					!(getLeft().containsToken("π") || getRight().containsToken("π")) ||
					getToken().equals("^") && getRight().getToken().equals("0.0")) {
				//keep fractions unless both operands are short numbers...
				if (!forceDecimal && (getLeft() == null || !isNumeric(getLeft().getToken()) ||
						getRight() == null || !isNumeric(getRight().getToken()) ||
						decimalPlaces(Double.parseDouble(getLeft().getToken())) >= 5 ||
						getRight() == null || decimalPlaces(Double.parseDouble(getRight().getToken())) >= 5)) {
					// Reached when folding is declined because forceDecimal is off and an operand
					// is not a plain number or has five or more decimal places; 0.123456 * 2.0
					// stays as written since decimalPlaces(0.123456) is 6. Only "*" nodes are
					// reshaped here, pulling a numeric factor into a fraction's numerator.
					if (getToken().equals("*")) {
						//c*(d/a) = (c*d)/a
						if (isNumeric(getLeft().getToken()) && getRight().getToken().equals("/") &&
								isNumeric(getRight().getLeft().getToken())) {
							// c*(d/a) becomes (c*d)/a: the operator changes first, the new
							// numerator is computed from the old right child, and only then is the
							// right child replaced by a, so 2.0*(3.0/0.123456) becomes
							// 6.0/0.123456.
							setOperator("/");
							setLeft(new Expression(String.valueOf(parseValue(getLeft().getToken()) *
									parseValue(getRight().getLeft().getToken()))));
							setRight(getRight().getRight());
						}
						//(d/a)*c = (c*d)/a
						if (isNumeric(getRight().getToken()) && getLeft().getToken().equals("/") &&
								isNumeric(getLeft().getLeft().getToken())) {
							setOperator("/");
							// The denominator is saved before setLeft replaces the left "/" node
							// it lives in.
							Expression denominator = getLeft().getRight();
							setLeft(new Expression(String.valueOf(
									parseValue(getRight().getToken()) * parseValue(getLeft().getLeft().getToken()))));
							setRight(denominator);
						}
					}
				}
				//...otherwise evaluate it
				else {
					// evaluate(0) computes the constant, and Double.toString yields tokens like
					// "6.0" that later rules match; 2.0 + 3.0 has one decimal place on each side
					// and becomes the leaf "5.0".
					initNode(Double.toString(evaluate(0)));
				}
			}
			//0*a=0 (virtually)
			if ((getToken().equals("*") && (getLeft().getToken().equals("0.0") ||
					getRight().getToken().equals("0.0"))) ||
					getToken().equals("^") && getLeft().getToken().equals("0.0"))
				initNode("0.0");

			//0/a = 0
			if (getToken().equals("/") && getLeft().getToken().equals("0.0"))
				initNode("0.0");

			//combine like terms: c1*a + c2*a = (c1+c2)*a
			if ((getToken().equals("+") || getToken().equals("-")) &&
					getLeft().getToken().equals("*") && getRight().getToken().equals("*") &&
					!getLeft().getLeft().containsToken("x") && !getRight().getLeft().containsToken("x") &&
					getLeft().getRight().equalsTree(getRight().getRight())) {
				//numeric coefficients
				if (isNumeric(getLeft().getLeft().getToken()) && isNumeric(getRight().getLeft().getToken())) {
					// Like terms: both sides are products whose left factors are free of x and
					// whose right factors are equal trees, and the node becomes (c1 op c2)*a. With
					// numeric factors the sum or difference is computed now, so 2.0*sin(x) +
					// 3.0*sin(x) becomes 5.0*sin(x).
					if (getToken().equals("+"))
						setLeft(new Expression(Double.toString(parseValue(getLeft().getLeft().getToken()) +
								parseValue(getRight().getLeft().getToken()))));
					else
						setLeft(new Expression(Double.toString(parseValue(getLeft().getLeft().getToken()) -
								parseValue(getRight().getLeft().getToken()))));
				}

				//two fractions with whole-number denominators
				else if (getLeft().getLeft().getToken().equals("/") && getRight().getLeft().getToken().equals("/") &&
						isNumeric(getLeft().getLeft().getLeft().getToken()) &&
						isNumeric(getLeft().getLeft().getRight().getToken()) &&
						isNumeric(getRight().getLeft().getLeft().getToken()) &&
						isNumeric(getRight().getLeft().getRight().getToken()) &&
						getLeft().getLeft().getRight().getToken().endsWith(".0") &&
						getRight().getLeft().getRight().getToken().endsWith(".0")) {
					//common denominator
					int lcm = lcm((int) parseValue(getLeft().getLeft().getRight().getToken()),
							(int) parseValue(getRight().getLeft().getRight().getToken()));

					// Each numerator is scaled by lcm divided by its own denominator: with
					// denominators 2.0 and 3.0 and numerators 1.0, lcm(2, 3) = 6, the numerators
					// become 3 and 2, and "+" gives the coefficient 5.0/6.
					double leftNumerator = parseValue(getLeft().getLeft().getLeft().getToken()) *
							(int) (lcm / parseValue(getLeft().getLeft().getRight().getToken()));

					double rightNumerator = parseValue(getRight().getLeft().getLeft().getToken()) *
							(int) (lcm / parseValue(getRight().getLeft().getRight().getToken()));

					//recreate the expression with adjusted values
					Expression testExpression = new Expression("/");
					// String.valueOf of an int gives "6", not "6.0", so checks for a ".0" ending
					// or for "1.0" do not match this denominator.
					testExpression.setRight(new Expression(String.valueOf(lcm)));

					// Numerators with fewer than five decimal places are combined into one number;
					// otherwise both are kept under a new + or - node inside the fraction.
					if (decimalPlaces(leftNumerator) < 5 && decimalPlaces(rightNumerator) < 5) {
						if (getToken().equals("+"))
							testExpression.setLeft(new Expression(String.valueOf((leftNumerator + rightNumerator))));
						else
							testExpression.setLeft(new Expression(String.valueOf((leftNumerator - rightNumerator))));

						setLeft(testExpression);
					} else {
						Expression doubleExpression = new Expression(getToken());
						doubleExpression.setLeft(new Expression(String.valueOf(leftNumerator)));
						doubleExpression.setRight(new Expression(String.valueOf(rightNumerator)));
						testExpression.setLeft(doubleExpression);
						setLeft(testExpression);
					}
				} else {
					// Coefficients that are not both numbers or both such fractions are joined
					// unevaluated, so e*sin(x) + π*sin(x) becomes (e+π)*sin(x).
					Expression n = new Expression(getToken());
					n.setLeft(getLeft().getLeft());
					n.setRight(getRight().getLeft());
					setLeft(n);
				}
				// The right child becomes the shared factor a, read from the old right product,
				// which is still in place because only the left child has been replaced so far.
				token = "*";
				setRight(getRight().getRight());
			}


			//a*a=a^2, (a^n)*(a^n)=a^(2n)
			if (getToken().equals("*") && !isNumeric(getRight().getToken()) && getLeft().equalsTree(getRight())) {
				// a*a becomes a^2.0 with a kept as the left child; when both factors are the same
				// power with a numeric exponent the exponent is doubled instead, so
				// (x^3.0)*(x^3.0) becomes x^6.0. The new exponent is read from the right child
				// before the left is replaced by its base.
				token = "^";
				if (getRight().getRight() != null && getRight().getToken().equals("^") &&
						isNumeric(getRight().getRight().getToken())) {
					setRight(new Expression(Double.toString(
							2 * parseValue(getRight().getRight().getToken()))));

					setLeft(getLeft().getLeft());
				}

				//just square it then (take a as base)
				else setRight(new Expression("2.0"));
			}
			//(c*a)*a=c*a^2
			if (getToken().equals("*") && !isNumeric(getRight().getToken()) && getLeft().getToken().equals("*") &&
					getRight().equalsTree(getLeft().getRight())) {
				// (c*a)*a becomes c*(a^2.0): the power is built from the right factor before the
				// left product is replaced by c, so (3.0*x)*x becomes 3.0*x^2.0.
				Expression expression = new Expression("^");
				expression.setLeft(getRight());
				expression.setRight(new Expression("2.0"));
				setRight(expression);
				setLeft(getLeft().getLeft());
			}

			//c*(d*a)=(c*d)*a, c*(d/a)=(c*d)/a
			if (getToken().equals("*") && (getRight().getToken().equals("*") ||
					getRight().getToken().equals("/")) &&
					isNumeric(getLeft().getToken()) && getRight().getLeft() != null &&
					isNumeric(getRight().getLeft().getToken())) {
				// c*(d*a) and c*(d/a) become (c*d)*a and (c*d)/a; the operator is copied from the
				// right child before that child is replaced by a, so 2.0*(3.0*x) becomes 6.0*x.
				setLeft(new Expression(
						Double.toString(
								Double.parseDouble(getLeft().getToken()) *
										Double.parseDouble(getRight().getLeft().getToken()))));
				setOperator(getRight().getToken());
				setRight(getRight().getRight());
			}

			//a*(a*b)=a^2*b
			if (getToken().equals("*") && getRight().getToken().equals("*") &&
					getLeft().equalsTree(getRight().getLeft())) {

				// a*(a*b) becomes (a^2)*b; the exponent token is "2", so rules that look for "2.0"
				// do not see it.
				Expression square = new Expression("^");
				square.setLeft(getLeft());
				square.setRight(new Expression("2"));

				setLeft(square);
				setRight(getRight().getRight());
			}

			//e^ln(a)=a
			if (getToken().equals("^") && (getLeft().getToken().equals("e") &&
					getRight().getToken().equals("ln"))) {
				// e^ln(a) collapses to a by copying a's token and both children into this node, so
				// e^ln(sin(x)) becomes sin(x); setOperator refreshes the derivative name.
				setOperator(getRight().getLeft().getToken());
				setLeft(getRight().getLeft().getLeft());
				setRight(getRight().getLeft().getRight());
			}

			//add exponents like a*a^2=a^3
			if (getToken().equals("*") && getRight().getToken().equals("^") &&
					getRight().getLeft().equalsTree(getLeft())) {
				// a*a^n becomes a^(n+1): the left child already is the base, so only the exponent
				// changes, as in x*x^2.0 becoming x^3.0; a non-numeric n becomes 1.0+n.
				token = "^";
				if (isNumeric(getRight().getRight().getToken())) {
					setRight(new Expression(
							Double.toString(parseValue(getRight().getRight().getToken()) + 1)));
				} else {
					Expression res = new Expression("+");
					res.setRight(getRight().getRight());
					res.setLeft(new Expression("1.0"));
					setRight(res);
				}
			}

			//add exponents with factor on the left: (c*a)*a^x=c*a^(x+1)
			if (getToken().equals("*") && getRight().getToken().equals("^") &&
					getLeft().getToken().equals("*") &&
					getRight().getLeft().equalsTree(getLeft().getRight())) {

				// (c*a)*a^n becomes c*a^(n+1): the exponent changes inside the right power, then
				// the left product is replaced by c, so (2.0*x)*x^3.0 becomes 2.0*x^4.0.
				if (isNumeric(getRight().getRight().getToken())) {
					getRight().setRight(new Expression(
							Double.toString(parseValue(getRight().getRight().getToken()) + 1)));
				} else {

					Expression res = new Expression("+");
					res.setRight(getRight().getRight());
					res.setLeft(new Expression("1.0"));
					getRight().setRight(res);
				}
				setLeft(getLeft().getLeft());
			}

			//handle adding exponents with power on the left: a^x*a=a^(x+1)
			if (getToken().equals("*") && getLeft().getToken().equals("^") &&
					getLeft().getLeft().equalsTree(getRight())) {
				// a^n*a becomes a^(n+1); the exponent is taken from the left power before the left
				// child is replaced by its base, so x^2.0*x becomes x^3.0.
				token = "^";
				if (isNumeric(getLeft().getRight().getToken())) {
					setRight(new Expression(Double.toString(
							parseValue(getLeft().getRight().getToken()) + 1)));
				} else {
					Expression expression = new Expression("+");
					expression.setLeft(getLeft().getRight());
					expression.setRight(new Expression("1.0"));
					setRight(expression);
				}
				setLeft(getLeft().getLeft());
			}

			//adding exponents: a^x*a^y=a^(x+y)
			if (getToken().equals("*") && getLeft().getToken().equals("^") &&
					getRight().getToken().equals("^") &&
					getLeft().getLeft().equalsTree(getRight().getLeft())) {
				// a^m*a^n becomes a^(m+n), summed now when both exponents are numbers, so
				// x^2.0*x^3.0 becomes x^5.0, and kept as m+n otherwise.
				token = "^";
				if (isNumeric(getLeft().getRight().getToken()) &&
						isNumeric(getRight().getRight().getToken())) {
					setRight(new Expression(Double.toString(
							parseValue(getLeft().getRight().getToken()) +
									parseValue(getRight().getRight().getToken()))));
				} else {
					Expression expression = new Expression("+");
					expression.setLeft(getLeft().getRight());
					expression.setRight(getRight().getRight());
					setRight(expression);
				}
				setLeft(getLeft().getLeft());
			}

			//a/a=1
			if (getToken().equals("/") && getLeft().equalsTree(getRight()))
				initNode("1.0");

			//1*a=a, 0+a=a
			if (getToken().equals("*") && getLeft().getToken().equals("1.0") ||
					getToken().equals("+") && getLeft().getToken().equals("0.0")) {
				// 0+a is checked again and 1*a added, since rules above can leave such an operand:
				// 3.0*x - 2.0*x becomes 1.0*x through like terms and then x here.
				token = getRight().getToken();

				if (getRight().getLeft() != null) setLeft(getRight().getLeft());
				else setLeft(null);

				if (getRight().getRight() != null) setRight(getRight().getRight());
				else setRight(null);

				updateDerivativeName();
			}

			//a*1=a, a/1=a, a^1=a, a+0=a, a-0=a
			if ((getToken().equals("*") || getToken().equals("/") || getToken().equals("^")) &&
					getRight().getToken().equals("1.0") ||
					(getToken().equals("+") || getToken().equals("-")) && getRight().getToken().equals("0.0")) {
				// Absorbs the left child; the right field is set first because it is read from
				// getLeft(), which the following setLeft replaces. Example: x^1.0 becomes x.
				token = getLeft().getToken();

				if (getLeft().getRight() != null) setRight(getLeft().getRight());
				else setRight(null);

				if (getLeft().getLeft() != null) setLeft(getLeft().getLeft());
				else setLeft(null);

				updateDerivativeName();
			}

			//(c/a)/d = (c/d)/a
			if (getToken().equals("/") && isNumeric(getRight().getToken()) && getLeft().getToken().equals("/") && isNumeric(getLeft().getLeft().getToken())) {
				// (c/a)/d becomes (c/d)/a, so (6.0/x)/2.0 becomes 3.0/x; d is saved before the
				// right child is overwritten.
				double newD = parseValue(getRight().getToken());
				setRight(getLeft().getRight());
				setLeft(new Expression(Double.toString(parseValue(getLeft().getLeft().getToken()) / newD)));
			}

			//x/3/2 = x/6
			if (getToken().equals("/") && isNumeric(getRight().getToken()) && getLeft().getToken().equals("/") && isNumeric(getLeft().getRight().getToken())) {
				// (a/c)/d becomes a/(c*d), so (x/3.0)/2.0 becomes x/6.0; the right child is set
				// first because its value comes from the left fraction.
				setRight(new Expression(Double.toString(parseValue(getRight().getToken()) * parseValue(getLeft().getRight().getToken()))));
				setLeft(getLeft().getLeft());
			}

			//c*(a/d) = (c/d)*a
			if (getToken().equals("*") && isNumeric(getLeft().getToken()) &&
					getRight().getToken().equals("/") &&
					isNumeric(getRight().getRight().getToken())) {
				// c*(a/d) becomes (c/d)*a, so 6.0*(x/2.0) becomes 3.0*x.
				double denominator = parseValue(getRight().getRight().getToken());
				setRight(getRight().getLeft());
				setLeft(new Expression(Double.toString(parseValue(getLeft().getToken()) / denominator)));
			}

			//(c*a)/d = (c/d)*a
			if (getToken().equals("/") && isNumeric(getRight().getToken()) &&
					getLeft().getToken().equals("*") && isNumeric(getLeft().getLeft().getToken())) {
				// (c*a)/d becomes (c/d)*a, with the operator switched to "*" last, so (6.0*x)/3.0
				// becomes 2.0*x.
				double denominator = parseValue(getRight().getToken());
				setRight(getLeft().getRight());
				setLeft(new Expression(Double.toString(parseValue(getLeft().getLeft().getToken()) / denominator)));
				setOperator("*");
			}

			//(c*a)*d = (c*d)*a
			if (getToken().equals("*") && isNumeric(getRight().getToken()) &&
					getLeft().getToken().equals("*") && isNumeric(getLeft().getLeft().getToken())) {
				// (c*a)*d becomes (c*d)*a; the local named denominator holds the factor d, so
				// (2.0*x)*3.0 becomes 6.0*x.
				double denominator = parseValue(getRight().getToken());
				setRight(getLeft().getRight());
				setLeft(new Expression(Double.toString(denominator * parseValue(getLeft().getLeft().getToken()))));
			}


			//c*(a*d) = (c*d)*a
			if (getToken().equals("*") && isNumeric(getLeft().getToken()) && getRight().getToken().equals("*") && isNumeric(getRight().getRight().getToken())) {
				// c*(a*d) becomes (c*d)*a, so 2.0*(x*3.0) becomes 6.0*x.
				double fraction = parseValue(getLeft().getToken());
				setRight(getRight().getLeft());
				setLeft(new Expression(Double.toString(fraction * parseValue(getRight().getRight().getToken()))));
			}


			//move a number on the right to the left
			if ((getToken().equals("*") || getToken().equals("+")) && isNumeric(getRight().getToken()) && !isNumeric(getLeft().getToken())) {

				// A number on the right of * or + moves to the left, so x*3.0 becomes 3.0*x; two
				// numbers, or a number already on the left, stay put.
				Expression number = getRight();

				setRight(getLeft());
				setLeft(number);
			}

			//sin(a)^2 + cos(a)^2 = 1
			if (getToken().equals("+") && getLeft().getToken().equals("^") &&
					getRight().getToken().equals("^") &&
					getLeft().getRight().getToken().equals("2.0") &&
					getRight().getRight().getToken().equals("2.0") && (
					(getLeft().getLeft().getToken().equals("sin") &&
							getRight().getLeft().getToken().equals("cos")) || (
							getLeft().getLeft().getToken().equals("cos") &&
									getRight().getLeft().getToken().equals("sin")))
					&& getLeft().getLeft().getLeft().equalsTree(getRight().getLeft().getLeft())) {
				// sin(a)^2.0 + cos(a)^2.0, in either order and with equal arguments, becomes the
				// leaf "1".
				initNode("1");
			}

			//sqrt(0) = 0
			if (getToken().equals("sqrt") && getLeft().getToken().equals("0.0"))
				initNode("0.0");

			//evaluate functions of a number if the result has few decimal places
			if ((getToken().equals("sin") || getToken().equals("cos") ||
					getToken().equals("tan") || getToken().equals("cot") ||
					getToken().equals("sinh") || getToken().equals("cosh") ||
					getToken().equals("tanh") || getToken().equals("coth") ||
					getToken().equals("asin") || getToken().equals("acos") ||
					getToken().equals("atan") || getToken().equals("acot") ||
					getToken().equals("sqrt") || getToken().equals("ln") ||
					getToken().equals("log")) && isNumeric(getLeft().getToken())) {
				// For the listed functions of a numeric leaf the value is kept only when it has
				// fewer than five decimal places: sqrt(4.0) becomes "2.0", while sqrt(2.0) =
				// 1.4142135623730951 stays as a function.
				if (decimalPlaces(evaluate(0)) < 5) {
					initNode(Double.toString(evaluate(0)));
				}
			}


			//a^x/a^y = a^(x-y)
			if (getToken().equals("/") && getLeft().getToken().equals("^") &&
					getRight().getToken().equals("^") &&
					getLeft().getLeft().equalsTree(getRight().getLeft())) {
				// a^m/a^n becomes a^(m-n) with the difference left as a "-" node, so x^5.0/x^2.0
				// becomes x^(5.0-2.0).
				token = "^";
				Expression expression = new Expression("-");
				expression.setLeft(getLeft().getRight());
				expression.setRight(getRight().getRight());
				setRight(expression);
				setLeft(getLeft().getLeft());
			}
			//a/(a^x) = a^(1-x)
			if (getToken().equals("/") && getRight().getToken().equals("^") &&
					getLeft().equalsTree(getRight().getLeft())) {
				// a/a^n becomes a^(1.0-n); the left child a stays as the base.
				token = "^";
				Expression expression = new Expression("-");
				expression.setLeft(new Expression("1.0"));
				expression.setRight(getRight().getRight());
				setRight(expression);
			}
			//a^x/a = a^(x-1)
			if (getToken().equals("/") && getLeft().getToken().equals("^") &&
					getRight().equalsTree(getLeft().getLeft())) {
				// a^n/a becomes a^(n-1.0), with the base read from the left power before it is
				// replaced.
				token = "^";
				Expression expression = new Expression("-");
				expression.setLeft(getLeft().getRight());
				expression.setRight(new Expression("1.0"));
				setRight(expression);
				setLeft(getLeft().getLeft());
			}
			//(c*a) / (a^x) = c / (a^(x-1))
			if (getToken().equals("/") && getLeft().getToken().equals("*") &&
					getRight().getToken().equals("^") &&
					getLeft().getRight().equalsTree(getRight().getLeft())) {

				// (c*a)/a^n becomes c/a^(n-1): a symbolic n gets a "-1.0" node, n-1 equal to 1
				// leaves a alone in the denominator, and other numeric n are lowered in place by
				// setOperator on the exponent leaf. Examples: (3.0*x)/x^2.0 becomes 3.0/x and
				// (3.0*x)/x^4.0 becomes 3.0/x^3.0.
				if (!isNumeric(getRight().getRight().getToken())) {
					Expression expression = new Expression("-");
					expression.setLeft(getRight().getRight());
					expression.setRight(new Expression("1.0"));
					getRight().setRight(expression);
				} else if (parseValue(getRight().getRight().getToken()) - 1 == 1.0) {
					setRight(getRight().getLeft());
				} else getRight().getRight().setOperator(String.valueOf(
						parseValue(getRight().getRight().getToken()) - 1));
				setLeft(getLeft().getLeft());

			}
			//(a*c) / (a^x) = c / (a^(x-1))
			if (getToken().equals("/") && getLeft().getToken().equals("*") &&
					getRight().getToken().equals("^") &&
					getLeft().getLeft().equalsTree(getRight().getLeft())) {
				// Same as the previous rule for (a*c)/a^n, keeping the right factor c as the
				// numerator.
				if (!isNumeric(getRight().getRight().getToken())) {
					Expression tmpRight = new Expression("-");
					tmpRight.setLeft(getRight().getRight());
					tmpRight.setRight(new Expression("1.0"));
					getRight().setRight(tmpRight);
				} else if (parseValue(getRight().getRight().getToken()) - 1 == 1.0) {
					setRight(getRight().getLeft());
				} else getRight().getRight()
						.setOperator(String.valueOf(parseValue(getRight().getRight().getToken()) - 1));
				setLeft(getLeft().getRight());
			}
			//(c*a^y) / a^x = c / (a^(x-y))
			if (getToken().equals("/") && getLeft().getToken().equals("*") &&
					getRight().getToken().equals("^") &&
					getLeft().getRight().getToken().equals("^") &&
					getLeft().getRight().getLeft().equalsTree(getRight().getLeft())) {
				// (c*a^m)/a^n becomes c/a^(n-m); with numeric exponents a difference of exactly 1
				// leaves a alone, and (2.0*x^2.0)/x^5.0 becomes 2.0/x^3.0.
				if (isNumeric(getRight().getRight().getToken()) &&
						isNumeric(getLeft().getRight().getRight().getToken())) {
					if (parseValue(getRight().getRight().getToken()) -
							parseValue(getLeft().getRight().getRight().getToken()) == 1.0)
						setRight(getRight().getLeft());
					else getRight().getRight()
							.setOperator(String.valueOf(
									parseValue(getRight().getRight().getToken()) -
											parseValue(getLeft().getRight().getRight().getToken())));
				} else {
					Expression expression = new Expression("-");
					expression.setLeft(getRight().getRight());
					expression.setRight(getLeft().getRight().getRight());
					getRight().setRight(expression);
				}
				setLeft(getLeft().getLeft());
			}

			//(a*b)/b = a
			if (getToken().equals("/") && getLeft().getToken().equals("*") &&
					getRight().equalsTree(getLeft().getRight())) {
				// (a*b)/b becomes a by copying a's token and children; the right child is set
				// first since both values come from a. Example: (sin(x)*x)/x becomes sin(x).
				setOperator(getLeft().getLeft().getToken());
				updateDerivativeName();
				setRight(getLeft().getLeft().getRight());
				setLeft(getLeft().getLeft().getLeft());
			}
			//(a*b)/a = b
			if (getToken().equals("/") && getLeft().getToken().equals("*") &&
					getRight().equalsTree(getLeft().getLeft())) {
				// (a*b)/a becomes b the same way, copying b's token and children.
				setOperator(getLeft().getRight().getToken());
				updateDerivativeName();
				setRight(getLeft().getRight().getRight());
				setLeft(getLeft().getRight().getLeft());
			}
			//(a/b)*b = a
			if (getToken().equals("*") && getLeft().getToken().equals("/") &&
					getRight().equalsTree(getLeft().getRight())) {
				// (a/b)*b becomes a, so (sin(x)/x)*x becomes sin(x).
				setOperator(getLeft().getLeft().getToken());
				updateDerivativeName();
				setRight(getLeft().getLeft().getRight());
				setLeft(getLeft().getLeft().getLeft());
			}
		}
		return this;
	}

	/**
	 * Rewrites every a^b whose exponent contains x as e^(b*ln(a)).
	 */
	public Expression differentiate() {
		// Children are rewritten first, so nested powers are handled bottom-up. For 2.0^x the node
		// becomes e^(x*ln(2.0)): the new "*" node takes the old exponent and a new ln node the old
		// base before setLeft replaces the base with e; the new nodes are not simplified.
		if (getLeft() != null) setLeft(getLeft().differentiate());
		if (getRight() != null) setRight(getRight().differentiate());
		if (getToken().equals("^") && getRight().containsToken("x")) {
			Expression expression = new Expression("*");
			expression.setLeft(getRight());
			expression.setRight(new Expression("ln"));
			expression.getRight().setLeft(getLeft());
			setLeft(new Expression("e"));
			setRight(expression);
		}
		return this;
	}

	private boolean isNumeric(String s) {
		// A token counts as a number when it starts with a digit, is "e" or "π", or is longer than
		// one character and starts with '-', which keeps the "-" operator out while "-2.0" gets
		// in. "NaN" and ".5" do not count, and an empty token throws from charAt(0).
		return Character.isDigit(s.charAt(0)) ||
				(s.length() > 1 && (s.charAt(0) == '-')) ||
				s.equals("e") || s.equals("π");
	}

	@Override
	public String toString() {
		// Runs formatInfix and then merges each "+" directly followed by "-" into one "-", so
		// "x+-3" prints as "x-3". formatInfix calls toString on its children, so the merge happens
		// at every level.
		StringBuilder sb = new StringBuilder();
		String inputStr = formatInfix();

		for (int i = 0; i < inputStr.length(); i++) {
			switch (inputStr.charAt(i)) {
				case '+':
					if ((inputStr.length() > i + 1) && (inputStr.charAt(i + 1) == '-')) {
						sb.append('-');
						// The '-' has already been written, so the index skips past it.
						i += 1;
					} else sb.append('+');
					break;
				default:
					sb.append(inputStr.charAt(i));
			}
		}
		return sb.toString();
	}

	private String formatInfix() {
		String bracketedString;
		// Negation prints "-" plus the operand when the operand has no right child, as in "-x" or
		// "-sin(x)", and "-(...)" around a binary operand, as in "-(x+1)".
		if (token.equals("_")) {
			bracketedString = (getLeft().getRight() == null) ?
					"-" + getLeft().toString() :
					"-(" + getLeft().toString() + ")";
		} else if (getToken().equals("NaN"))
			bracketedString = getToken();
		else if (isNumeric(getToken()) || getToken().equals("x")) {
			// Whole numbers below Long.MAX_VALUE print without a fraction, so "3.0" becomes "3"
			// and "-2.0" becomes "-2", while "2.5" and "1.0E20" keep their text. "e" and "π" are
			// excluded before parseDouble, which could not read them.
			bracketedString = (isNumeric(getToken()) &&
					!getToken().equals("e") &&
					!getToken().equals("π") &&
					Double.parseDouble(getToken()) % 1 == 0 &&
					Double.parseDouble(getToken()) < Long.MAX_VALUE) ?
					Long.toString((long) Double.parseDouble(getToken())) : getToken();
		} else if (token.equals("sin") ||
				token.equals("cos") ||
				token.equals("tan") ||
				token.equals("cot") ||
				token.equals("sinh") ||
				token.equals("cosh") ||
				token.equals("tanh") ||
				token.equals("coth") ||
				token.equals("asin") ||
				token.equals("acos") ||
				token.equals("atan") ||
				token.equals("acot") ||
				token.equals("sqrt") ||
				token.equals("ln") ||
				token.equals("log")) {
			// Function arguments are always bracketed, whatever their precedence.
			bracketedString = token + "(" + getLeft().toString() + ")";
		} else {
			// The left child is bracketed when it is an operator of lower precedence, or of equal
			// precedence under a parent that isBinaryOperator rejects: (x+1)*x and (x^2)^3 keep
			// their brackets.
			boolean bracketLeft = left != null
					&& !isNumeric(getLeft().getToken())
					&& !getLeft().getToken().equals("x")
					&& (precedence(getLeft().token) < precedence(token)
					|| (precedence(token) == precedence(getLeft().token) && !isBinaryOperator(token)));

			// Because && binds tighter than ||, the equal-precedence test also runs for a numeric
			// or x child, where it can only match if both precedences are -1. Examples: x-(x-1)
			// keeps its brackets, x+(x*2) prints as x+x*2.
			boolean bracketRight = right != null
					&& (!isNumeric(getRight().getToken()) && !getRight().getToken().equals("x") && precedence(getRight().token) < precedence(token)
					|| (precedence(token) == precedence(getRight().token) && !isRightAssociative(token)));

			// Picks one of seven layouts from the two bracket flags and which children exist; a
			// node with only a left child prints its token before the operand.
			bracketedString = (bracketLeft && bracketRight) ? // Handle the various combinations of brackets
					"(" + getLeft().toString() + ")" + token + "(" + getRight().toString() + ")" :
					(bracketLeft && getRight() != null) ?
							"(" + getLeft().toString() + ")" + token + getRight().toString() :
							(bracketLeft && getRight() == null) ?
									"(" + getLeft().toString() + ")" + token :
									(bracketRight && getLeft() != null) ?
											getLeft().toString() + token + "(" + getRight().toString() + ")" :
											(bracketRight && getLeft() == null) ?
													token + "(" + getRight().toString() + ")" :
													(getRight() == null) ?
															token + getLeft().toString() :
															getLeft().toString() + token + getRight().toString();
		}
		return bracketedString;
	}

	public boolean equalsTree(Expression otherTree) {
		// Trees are equal when the token text matches at every position and each child is present
		// in both or absent in both, which the four middle tests enforce. Text is compared as is,
		// so "2" and "2.0" differ.
		return otherTree.getToken().equals(getToken()) &&
				(getLeft() != null || otherTree.getLeft() == null) &&
				(getLeft() == null || otherTree.getLeft() != null) &&
				(getRight() != null || otherTree.getRight() == null) &&
				(getRight() == null || otherTree.getRight() != null) &&
				(getLeft() == null || otherTree.getLeft() == null ||
						getLeft().equalsTree(otherTree.getLeft())) &&
				(getRight() == null || otherTree.getRight() == null ||
						getRight().equalsTree(otherTree.getRight()));
	}

	//token finder
	public boolean containsToken(String elements) {
		// Compares whole tokens at every node, so containsToken("e") finds an "e" leaf but not a
		// token that merely contains that letter.
		return token.equals(elements) ||
				(getLeft() != null && getLeft().containsToken(elements)) ||
				(getRight() != null && getRight().containsToken(elements));
	}

	public int decimalPlaces(double d) {
		// Counts the characters after the decimal point in the default text of d: 0.5 gives 1, 2.0
		// also gives 1, 0.3333333333333333 gives 16, and in exponent form the suffix counts too,
		// so 1.0E-5 gives 4.
		String text = "" + d;
		return text.substring(text.indexOf(".") != -1 ? text.indexOf(".") : text.indexOf(",")).length() - 1;
	}

	//greatest common divisor
	static int gcd(int p, int q) {
		// Subtractive Euclid: the larger argument is reduced by the smaller until they meet, so
		// gcd(4, 6) goes 6-4 = 2, then 4-2 = 2, and returns 2. Both arguments must be positive for
		// the loop to end.
		while (p != q) {
			if (p > q) {
				p -= q;
				continue;
			}
			q -= p;
		}
		return p;
	}


	/*
	lowest common multiple
	formula: b/gcd(a,b) * a
	*/
	static int lcm(int p, int q) {
		// Divides before multiplying to keep the intermediate small: lcm(4, 6) = 6/2*4 = 12.
		return q / gcd(p, q) * p;
	}

	private static double parseValue(String a) {

		// Like Double.parseDouble, but also reads "π" and "e", the two non-digit tokens isNumeric
		// accepts, so rules that test isNumeric can use it on those constants.
		if (a.equals("π")) {
			return Math.PI;
		} else if (a.equals("e")) {
			return Math.E;
		}

		else return Double.parseDouble(a);
	}

	/**
	 * Bit-level implementations of logarithms, powers and inverse trigonometric functions.
	 */
	abstract class MathLib {
		/**
		 * Named constants for the routines below: the grouped coefficients feed the polynomial
		 * evaluations in the matching methods, and Hi/Lo pairs let a constant be added as a large
		 * part plus a small correction.
		 */
		private final double zero = 0.0;
		private final double one = 1.0;
		private final double two = 2.0;
		private final double tiny = 1e-300;
		private final double huge = 1E300;
		private final double twoPow53 = 9.007199254740992E15;
		private final double twoPow54 = 1.8014398509481984E16;
		private final double twoPowMinus54 = 5.551115123125783e-17;
		private final double expP1 = 0.16666666666666602;
		private final double expP2 = -0.0027777777777015593;
		private final double expP3 = 6.613756321437934e-05;
		private final double expP4 = -1.6533902205465252e-06;
		private final double expP5 = 4.1381367970572385e-08;
		private final double piOver2Hi = 1.5707963267948966;
		private final double piOver2Lo = 6.123233995736766e-17;
		private final double piOver4Hi = 0.7853981633974483;
		private final double asinP0 = 0.16666666666666666;
		private final double asinP1 = -0.3255658186224009;
		private final double asinP2 = 0.20121253213486293;
		private final double asinP3 = -0.04005553450067941;
		private final double asinP4 = 0.0007915349942898145;
		private final double asinP5 = 3.479331075960212e-05;
		private final double asinQ1 = -2.403394911734414;
		private final double asinQ2 = 2.0209457602335057;
		private final double asinQ3 = -0.6882839716054533;
		private final double asinQ4 = 0.07703815055590194;
		private final double piOver4 = 0.7853981633974483;
		private final double piOver2 = 1.5707963267948966;
		private final double pi = 3.141592653589793;
		private final double piLo = 1.2246467991473532e-16;
		private final double ln10 = 2.302585092994046;
		/**
		 * highWordMask keeps the upper 32 bits of a double's bit pattern and lowWordMask the lower
		 * 32. Masking with highWordMask leaves at most 21 significant bits, so the product of two
		 * such values is exact in double arithmetic.
		 */
		private final long highWordMask = -4294967296L;
		private final long lowWordMask = 4294967295L;
		private final int wordBits = 32;
		private final double tinyLimit = 9.332636185032189e-302;
		private final double expOverflowLimit = 709.782712893384;
		private final double expUnderflowLimit = -745.1332191019411;
		private final double log2E = 1.4426950408889634;
		private final double[] halves = new double[]{0.5, -0.5};
		private final double[] ln2HiPair = new double[]{0.6931471803691238, -0.6931471803691238};
		private final double[] ln2LoPair = new double[]{1.9082149292705877e-10, -1.9082149292705877e-10};
		private final double ln2Hi = 0.6931471803691238;
		private final double ln2Lo = 1.9082149292705877e-10;
		private final double logP1 = 0.6666666666666735;
		private final double logP2 = 0.3999999999940942;
		private final double logP3 = 0.2857142874366239;
		private final double logP4 = 0.22222198432149784;
		private final double logP5 = 0.1818357216161805;
		private final double logP6 = 0.15313837699209373;
		private final double logP7 = 0.14798198605116586;
		private final double[] powBase = new double[]{1.0, 1.5};
		private final double[] powLogHigh = new double[]{0.0, 0.5849624872207642};
		private final double[] powLogLow = new double[]{0.0, 1.350039202129749e-08};
		private final double powP1 = 0.5999999999999946;
		private final double powP2 = 0.4285714285785502;
		private final double powP3 = 0.33333332981837743;
		private final double powP4 = 0.272728123808534;
		private final double powP5 = 0.23066074577556175;
		private final double powP6 = 0.20697501780033842;
		private final double ln2 = 0.6931471805599453;
		private final double ln2PowHi = 0.6931471824645996;
		private final double ln2PowLo = -1.904654299957768e-09;
		private final double overflowCorrection = 8.008566259537294e-17;
		private final double twoOverThreeLn2 = 0.9617966939259756;
		private final double twoOverThreeLn2Hi = 0.9617967009544373;
		private final double twoOverThreeLn2Lo = -7.028461650952758e-09;
		private final double invLn2 = 1.4426950408889634;
		private final double invLn2Hi = 1.4426950216293335;
		private final double invLn2Lo = 1.9259629911266175e-08;
		private final double[] atanHi = new double[]{0.4636476090008061, 0.7853981633974483, 0.982793723247329, 1.5707963267948966};
		private final double[] atanLo = new double[]{2.2698777452961687e-17, 3.061616997868383e-17, 1.3903311031230998e-17,
				6.123233995736766e-17};
		private final double[] atanCoefficients = new double[]{0.3333333333333293, -0.19999999999876483, 0.14285714272503466, -0.11111110405462356,
				0.09090887133436507, -0.0769187620504483, 0.06661073137387531, -0.058335701337905735,
				0.049768779946159324, -0.036531572744216916, 0.016285820115365782};

		/**
		 * The public final entry points only call the private implementations, so subclasses such
		 * as the anonymous one in Expression cannot replace them.
		 */
		public final double log(double x) {
			return logImpl(x);
		}

		public final double log10(double x) {
			// log10(x) is computed as ln(x) divided by ln 10.
			return logImpl(x) / ln10;
		}

		public final double pow(double x, double y) {
			return powImpl(x, y);
		}

		public final double asin(double x) {
			return asinImpl(x);
		}

		public final double acos(double x) {
			return acosImpl(x);
		}

		public final double atan(double x) {
			return atanImpl(x);
		}

		private double logImpl(double x) {
			// The bit pattern is split into a signed high word, holding sign, exponent and top
			// mantissa bits, and the low word.
			long bits = Double.doubleToLongBits(x);
			int high = (int) (bits >> wordBits);
			int low = (int) (bits & lowWordMask);
			int scaleExponent = 0;
			//zero, negative and subnormal arguments
			if (high < 1048576) {
				// With the sign bit masked off, both +0.0 and -0.0 give negative infinity.
				if ((0x7fffffff & high | low) == 0) {
					return Double.NEGATIVE_INFINITY;
				}
				if (high < 0) {
					// A set sign bit reaches this point; x - x is 0.0 for finite x or NaN
					// otherwise, and dividing by 0.0 yields NaN in both cases.
					return (x - x) / 0.0;
				}
				// Subnormal inputs are multiplied by twoPow54, 2^54, and the exponent is reduced by
				// 54 to compensate.
				scaleExponent = -54;
				x *= twoPow54;
				high = (int) (Double.doubleToLongBits(x) >>> wordBits);
			}
			double result;
			if (high >= 2146435072) {
				result = x + x;
			} else {
				// The mantissa bits get one of two exponent fields chosen by normalizeBit, and
				// exponent is raised by one when the other field is used, so x equals normalized
				// times 2^exponent. With f = normalized - 1, ln x is assembled as exponent*ln 2 +
				// ln(1 + f).
				int highMantissa = high & 0xfffff;
				int normalizeBit = 614244 + highMantissa & 0x100000;
				double normalized = Double.longBitsToDouble((long) (0x3ff00000 ^ normalizeBit | highMantissa) << wordBits
						| Double.doubleToLongBits(x) & lowWordMask);
				int exponent = scaleExponent + ((high >> 20) - 1023) + (normalizeBit >> 20);
				double f = normalized - 1.0;
				// For mantissas in this narrow set f is small or zero and a short series suffices:
				// correction is f²/2 - f³/3, so f - correction matches ln(1 + f) to third order.
				if ((0xfffff & highMantissa + 2) < 3) {
					if (f == 0.0) {
						if (exponent == 0) {
							result = 0.0;
						} else {
							double exponentValue = exponent;
							// exponent*ln 2 is added as two parts, ln2Hi and ln2Lo. The low part
							// is applied first.
							result = exponentValue * ln2Lo + ln2Hi * exponentValue;
						}
					} else {
						double correction = f * f * (0.5 - 0.3333333333333333 * f);
						if (exponent == 0) {
							result = f - correction;
						} else {
							double exponentValue = exponent;
							result = ln2Hi * exponentValue - (correction - exponentValue * ln2Lo - f);
						}
					}
				} else {
					// Otherwise ln(1 + f) = 2*atanh(s) with s = f/(2 + f); r is the series tail in
					// z = s², evaluated in w = z² as two interleaved polynomials.
					double s = f / (2.0 + f);
					double exponentValue = exponent;
					double z = s * s;
					double w = z * z;
					double r = z * (w * (logP3 + (logP5 + logP7 * w) * w)
							+ logP1)
							+ (logP2 + (logP4 + logP6 * w) * w) * w;
					// The OR is positive only when both differences are non-negative, that is,
					// when highMantissa lies between the two constants inclusive; those mantissas
					// use the form with halfSquare = f²/2.
					if ((440401 - highMantissa | highMantissa - 398458) > 0) {
						double halfSquare = 0.5 * f * f;
						result = exponent == 0 ? f - (halfSquare - (halfSquare + r) * s)
								: ln2Hi * exponentValue - (halfSquare - (s * (r + halfSquare) + exponentValue * ln2Lo) - f);
					} else {
						result = exponent == 0 ? f - (f - r) * s
								: ln2Hi * exponentValue - (s * (f - r) - exponentValue * ln2Lo - f);
					}
				}
			}
			return result;
		}

		private double powImpl(double x, double y) {
			// Both arguments are split into high and low 32-bit words, and the Abs variants drop
			// the sign bit.
			int xHigh = (int) (Double.doubleToLongBits(x) >>> wordBits);
			int xLow = (int) (Double.doubleToLongBits(x) & lowWordMask);
			int yHigh = (int) (Double.doubleToLongBits(y) >>> wordBits);
			int yLow = (int) (Double.doubleToLongBits(y) & lowWordMask);
			int xAbsHigh = xHigh & 0x7fffffff;
			int yAbsHigh = yHigh & 0x7fffffff;
			// A y whose bits are zero apart from the sign returns 1.0 for every x, NaN included.
			if ((yAbsHigh | yLow) == 0) {
				x = 1.0;
			} else if (xAbsHigh <= 2146435072 && (xAbsHigh != 2146435072 || xLow == 0) && yAbsHigh <= 2146435072
					&& (yAbsHigh != 2146435072 || yLow == 0)) {
				//for negative x: 0 if y is no integer, 1 if y is odd, 2 if y is even
				int yParity;
				// Only a negative x needs y's parity. Above the first bound y gets parity 2;
				// otherwise y counts as an integer when no bits remain below its units position,
				// and its lowest integer bit decides odd (1) or even (2).
				if (xHigh < 0) {
					if (yAbsHigh >= 1128267776) {
						yParity = 2;
					} else if (yAbsHigh >= 1072693248) {
						int exponent = (yAbsHigh >> 20) - 1023;
						if (exponent > 20) {
							int shifted = yLow >> 52 - exponent;
							if (shifted << 52 - exponent == yLow) {
								yParity = 2 - (shifted & 1);
							} else {
								yParity = 0;
							}
						} else {
							int shifted;
							if (yLow == 0 && (shifted = yAbsHigh >> 20 - exponent) << 20 - exponent == yAbsHigh) {
								yParity = 2 - (shifted & 1);
							} else {
								yParity = 0;
							}
						}
					} else {
						yParity = 0;
					}
				} else {
					yParity = 0;
				}
				// When y's low word is zero, several y values are answered directly, among them
				// one returning x or 1/x, one squaring x and one taking Math.sqrt of a
				// non-negative x.
				if (yLow == 0) {
					if (yAbsHigh == 2146435072) {
						if ((xAbsHigh - 1072693248 | xLow) == 0) {
							x = y - y;
							return x;
						}
						if (xAbsHigh >= 1072693248) {
							x = yHigh < 0 ? 0.0 : y;
							return x;
						}
						if (yHigh < 0) {
							x = -y;
							return x;
						}
						x = 0.0;
						return x;
					}
					if (yAbsHigh == 1072693248) {
						if (yHigh < 0) {
							x = 1.0 / x;
						}
						return x;
					}
					if (yHigh == 1073741824) {
						x *= x;
						return x;
					}
					if (yHigh == 1071644672 && xHigh >= 0) {
						x = Math.sqrt(x);
						return x;
					}
				}
				// absX keeps the magnitude; the next test picks out x values with a zero low word
				// and one of three high words, whose power comes from absX or its reciprocal
				// before the sign is settled by parity.
				double absX = Math.abs(x);
				if (xLow == 0 && (xAbsHigh == 2146435072 || xAbsHigh == 0 || xAbsHigh == 1072693248)) {
					if (yHigh < 0) {
						x = 1.0 / absX;
					} else {
						x = absX;
					}
					if (xHigh < 0) {
						if ((xAbsHigh - 1072693248 | yParity) == 0) {
							x = (x - x) / (x - x);
						} else if (yParity == 1) {
							x = -x;
						}
					}
				} else {
					// signTest is 0 for negative x and -1 otherwise, so a negative x with a
					// non-integer y (parity 0) gives NaN from (x - x)/(x - x).
					int signTest = (xHigh >>> 31) - 1;
					if ((signTest | yParity) == 0) {
						x = (x - x) / (x - x);
					} else {
						// Decrementing turns odd parity into 0, so sign becomes -1.0 only for a
						// negative x raised to an odd integer.
						yParity--;
						double sign;
						if ((yParity | signTest) == 0) {
							sign = -1.0;
						} else {
							sign = 1.0;
						}
						double logHigh;
						double logLow;
						// For large |y| the result is settled by comparing |x| with the tested
						// bounds: overflow or underflow returns at once, and only |x| between them
						// is worked out by a short series.
						if (yAbsHigh > 1105199104) {
							if (yAbsHigh > 1139802112) {
								if (xAbsHigh <= 1072693247) {
									if (yHigh < 0) {
										x = Double.POSITIVE_INFINITY;
										return x;
									}
									x = 0.0;
									return x;
								}
								if (xAbsHigh >= 1072693248) {
									if (yHigh > 0) {
										x = Double.POSITIVE_INFINITY;
										return x;
									}
									x = 0.0;
									return x;
								}
							}
							if (xAbsHigh < 1072693247) {
								if (yHigh < 0) {
									// Multiplying huge by itself overflows to ±Infinity, with the
									// sign from sign. The tiny products underflow to ±0 in the
									// same way.
									x = huge * sign * huge;
									return x;
								}
								x = tiny * sign * tiny;
								return x;
							}
							if (xAbsHigh > 1072693248) {
								if (yHigh > 0) {
									x = huge * sign * huge;
									return x;
								}
								x = tiny * sign * tiny;
								return x;
							}
							// With t = absX - 1, u + v approximates log2(absX) from t - t²/2 +
							// t³/3 - t⁴/4 scaled by 1/ln 2, the scale split into invLn2Hi and
							// invLn2Lo.
							double t = absX - 1.0;
							double u = invLn2Hi * t;
							double v = t * invLn2Lo
									- t * t * (0.5 - (0.3333333333333333 - 0.25 * t) * t) * invLn2;
							// logHigh is u + v with its low word cleared, and logLow keeps what
							// that truncation and the rounding of u + v lost.
							logHigh = Double.longBitsToDouble(Double.doubleToLongBits(u + v) & highWordMask);
							logLow = v - (logHigh - u);
						} else {
							int subnormalShift;
							// Subnormal magnitudes are scaled by twoPow53 and the exponent lowered
							// by 53 to match.
							if (xAbsHigh < 1048576) {
								absX *= twoPow53;
								subnormalShift = -53;
								xAbsHigh = (int) (Double.doubleToLongBits(absX) >>> wordBits);
							} else {
								subnormalShift = 0;
							}
							int exponent = subnormalShift + ((xAbsHigh >> 20) - 1023);
							int mantissa = 0xfffff & xAbsHigh;
							int normalizedHigh = 0x3ff00000 | mantissa;
							int interval;
							// The mantissa picks a reduction base from powBase; mantissas past the
							// upper bound are halved by moving one unit into the exponent.
							if (mantissa <= 235662) {
								interval = 0;
							} else if (mantissa < 767610) {
								interval = 1;
							} else {
								interval = 0;
								exponent++;
								normalizedHigh -= 1048576;
							}
							long highBits = (long) normalizedHigh << wordBits;
							double normalized = Double.longBitsToDouble(Double.doubleToLongBits(absX)
									& lowWordMask | highBits);
							// s = (normalized - base)/(normalized + base), and the series in s
							// gives log2 of normalized/base, carried as high and low parts
							// throughout.
							double u = normalized - powBase[interval];
							double v = 1.0 / (powBase[interval] + normalized);
							double s = u * v;
							double sHigh = Double.longBitsToDouble(Double.doubleToLongBits(s)
									& highWordMask);
							// tHigh is built from normalizedHigh and the interval with a zero low
							// word; sLow then holds the part of s that sHigh drops.
							double tHigh = Double.longBitsToDouble(Double.doubleToLongBits(0.0)
									& lowWordMask | (long) ((normalizedHigh >> 1 | 0x20000000) + 524288 + (interval << 18)) << wordBits);
							double sLow = (u - tHigh * sHigh
									- (normalized - (tHigh - powBase[interval])) * sHigh) * v;
							double s2 = s * s;
							// The inline 0.5999999999999946 has the same value as powP1.
							double r = (s2 * (powP2 + (powP3
									+ (powP4 + (powP5 + powP6 * s2) * s2) * s2)
									* s2) + 0.5999999999999946) * (s2 * s2) + (sHigh + s) * sLow;
							double sHighSquared = sHigh * sHigh;
							double polyHigh = Double.longBitsToDouble(Double.doubleToLongBits(3.0 + sHighSquared + r)
									& highWordMask);
							double partHigh = sHigh * polyHigh;
							double partLow = sLow * polyHigh + (r - (polyHigh - 3.0 - sHighSquared)) * s;
							double product = Double.longBitsToDouble(Double.doubleToLongBits(partHigh + partLow)
									& highWordMask);
							double log2High = twoOverThreeLn2Hi * product;
							double log2Low = powLogLow[interval] + ((partLow - (product - partHigh)) * twoOverThreeLn2
									+ product * twoOverThreeLn2Lo);
							double exponentValue = exponent;
							// The log2 parts, the table entries for the interval and the exponent
							// are summed; logHigh is truncated to its high word so that logLow
							// keeps the rest.
							logHigh = Double.longBitsToDouble(Double.doubleToLongBits(log2High + log2Low + powLogHigh[interval] + exponentValue)
									& highWordMask);
							logLow = log2Low - (logHigh - exponentValue - powLogHigh[interval] - log2High);
						}
						// y is split the same way, and z = y*log2|x| is carried as productHigh +
						// productLow.
						double yHighPart = Double.longBitsToDouble(Double.doubleToLongBits(y) & highWordMask);
						double productLow = (y - yHighPart) * logHigh + logLow * y;
						double productHigh = yHighPart * logHigh;
						double z = productLow + productHigh;
						int zHigh = (int) (Double.doubleToLongBits(z) >>> wordBits);
						int zLow = (int) (Double.doubleToLongBits(z) & lowWordMask);
						// A z beyond the tested bounds returns the signed overflow or underflow
						// from huge or tiny; exactly at a bound the low parts decide.
						if (zHigh >= 1083179008) {
							if ((zLow | zHigh - 1083179008) != 0) {
								x = huge * sign * huge;
								return x;
							}
							if (overflowCorrection + productLow > z - productHigh) {
								x = huge * sign * huge;
								return x;
							}
						} else if ((0x7fffffff & zHigh) >= 1083231232) {
							if ((zLow | zHigh - -1064252416) != 0) {
								x = tiny * sign * tiny;
								return x;
							}
							if (productLow <= z - productHigh) {
								x = tiny * sign * tiny;
								return x;
							}
						}
						int zAbsHigh = zHigh & 0x7fffffff;
						int zExponent = (zAbsHigh >> 20) - 1023;
						int n = 0;
						// n is z rounded to the nearest integer: half a unit at the integer
						// position is added to the high word and the fraction bits cleared, and
						// productHigh keeps the remainder so only the fractional part enters the
						// exp series.
						if (zAbsHigh > 1071644672) {
							int nHigh = (1048576 >> zExponent + 1) + zHigh;
							int nExponent = ((0x7fffffff & nHigh) >> 20) - 1023;
							double truncated = Double.longBitsToDouble(Double.doubleToLongBits(0.0)
									& lowWordMask | (long) (~(1048575 >> nExponent) & nHigh) << wordBits);
							n = (nHigh & 0xfffff | 0x100000) >> 20 - nExponent;
							if (zHigh < 0) {
								n = -n;
							}
							productHigh -= truncated;
						}
						double tHigh = Double.longBitsToDouble(Double.doubleToLongBits(productLow + productHigh)
								& highWordMask);
						// The fraction times ln 2, split into ln2PowHi and ln2PowLo, becomes w +
						// wLow; result is e^w from the rational form in c, which equals 2 raised
						// to the fraction.
						double u = ln2PowHi * tHigh;
						double v = (productLow - (tHigh - productHigh)) * ln2
								+ tHigh * ln2PowLo;
						double w = u + v;
						double wLow = v - (w - u);
						double w2 = w * w;
						double c = w - w2 * (expP1 + (expP2 + (expP3
								+ (expP4 + expP5 * w2) * w2) * w2) * w2);
						double result = 1.0 - (w * c / (c - 2.0) - (wLow + w * wLow) - w);
						// Adding n << 20 to the high word multiplies by 2^n through the exponent
						// field; when that field would not stay positive, scalbn scales instead.
						// The sign is applied last.
						int resultHigh = (int) (Double.doubleToLongBits(result) >>> wordBits) + (n << 20);
						x = (resultHigh >> 20 <= 0 ? scalbn(result, n)
								: Double.longBitsToDouble(Double.doubleToLongBits(result) & lowWordMask | (long) resultHigh << wordBits))
								* sign;
					}
				}
			} else {
				// Arguments that failed the range test above return x + y.
				x += y;
			}
			return x;
		}

		private double acosImpl(double x) {
			// At or above the first bound, exact equality gives 0.0 for positive and pi for
			// negative input, and larger magnitudes give NaN; smaller inputs fall into the three
			// ranges below.
			int high = (int) (Double.doubleToLongBits(x) >>> wordBits);
			int absHigh = 0x7fffffff & high;
			double result;
			if (absHigh >= 1072693248) {
				result = (absHigh - 1072693248 | (int) (Double.doubleToLongBits(x) & lowWordMask)) == 0
						? high > 0 ? 0.0 : pi : (x - x) / (x - x);
			} else if (absHigh < 1071644672) {
				// The smallest arguments return piOver2 directly; the rest of this range use pi/2
				// minus the asin rational approximation in x, whose inline -2.403394911734414 has
				// the value of asinQ1.
				if (absHigh <= 1012924416) {
					result = piOver2;
				} else {
					double z = x * x;
					result = piOver2Hi - (x - (piOver2Lo - (asinP0 + (asinP1
							+ (asinP2
							+ (asinP3 + (asinP4 + asinP5 * z) * z) * z)
							* z) * z) * z / (z * (-2.403394911734414
							+ (asinQ2 + (asinQ3 + asinQ4 * z) * z) * z) + 1.0)
							* x));
				}
			} else if (high < 0) {
				// Negative x uses acos(x) = pi - 2*asin(sqrt((1 + x)/2)); the inline
				// 6.123233995736766e-17 has the value of piOver2Lo.
				double z = (1.0 + x) * 0.5;
				double s = Math.sqrt(z);
				result = pi - (s + ((asinP0 + (asinP1 + (asinP2
						+ (asinP3 + (asinP4 + asinP5 * z) * z) * z) * z)
						* z) * z / (1.0 + (-2.403394911734414
						+ (asinQ2 + (asinQ3 + asinQ4 * z) * z) * z) * z)
						* s - 6.123233995736766e-17)) * 2.0;
			} else {
				// Positive x uses acos(x) = 2*asin(sqrt((1 - x)/2)), with sHigh, the root with its
				// low word cleared, and (z - sHigh²)/(s + sHigh) correcting the rounding of s.
				double z = (1.0 - x) * 0.5;
				double s = Math.sqrt(z);
				double sHigh = Double.longBitsToDouble(Double.doubleToLongBits(s) & highWordMask);
				result = ((asinP0 + (asinP1 + (asinP2
						+ (asinP3 + (asinP4 + asinP5 * z) * z) * z) * z)
						* z) * z / (z * (-2.403394911734414
						+ (asinQ2 + (asinQ3 + asinQ4 * z) * z) * z) + 1.0)
						* s + (z - sHigh * sHigh) / (s + sHigh)
						+ sHigh) * 2.0;
			}
			return result;
		}

		private double asinImpl(double x) {
			int high = (int) (Double.doubleToLongBits(x) >>> wordBits);
			int absHigh = 0x7fffffff & high;
			// At the bound the result is piOver2Hi*x + piOver2Lo*x, which keeps x's sign, and
			// larger magnitudes give NaN.
			if (absHigh >= 1072693248) {
				if ((absHigh - 1072693248 | (int) (Double.doubleToLongBits(x) & lowWordMask)) == 0) {
					x = piOver2Hi * x + piOver2Lo * x;
				} else {
					x = (x - x) / (x - x);
				}
			} else {
				if (absHigh < 1071644672) {
					// In the lower range asin(x) = x + x*R(x²) with R the rational approximation,
					// and the smallest arguments return x unchanged.
					if (absHigh >= 1044381696) {
						double z = x * x;
						x += (asinP0 + (asinP1 + (asinP2 + (asinP3
								+ (asinP4 + asinP5 * z) * z) * z) * z) * z) * z
								/ (z * (asinQ1
								+ (asinQ2 + (asinQ3 + asinQ4 * z) * z) * z)
								+ 1.0) * x;
						return x;
					}
					if (huge + x > 1.0) {
						return x;
					}
				}
				// Larger arguments use asin(|x|) = pi/2 - 2*asin(sqrt((1 - |x|)/2)), combining the
				// parts one of two ways depending on how close |x| is to the upper end; the sign
				// is restored afterwards.
				double z = (1.0 - Math.abs(x)) * 0.5;
				double numerator = (asinP0 + (asinP1 + (asinP2
						+ (asinP3 + (asinP4 + asinP5 * z) * z) * z) * z)
						* z) * z;
				double denominator = 1.0 + (asinQ1
						+ (asinQ2 + (asinQ3 + asinQ4 * z) * z) * z) * z;
				double s = Math.sqrt(z);
				if (absHigh >= 1072640819) {
					x = piOver2Hi - ((numerator / denominator * s + s) * 2.0 - piOver2Lo);
				} else {
					double sHigh = Double.longBitsToDouble(Double.doubleToLongBits(s) & highWordMask);
					x = piOver4Hi - (numerator / denominator * (2.0 * s) - (piOver2Lo
							- (z - sHigh * sHigh) / (s + sHigh) * 2.0)
							- (piOver4Hi - 2.0 * sHigh));
				}
				if (high <= 0) {
					x = -x;
				}
			}
			return x;
		}

		private double atanImpl(double x) {
			int high = (int) (Double.doubleToLongBits(x) >>> wordBits);
			int absHigh = 0x7fffffff & high;
			// For the largest magnitudes the result is atanHi[3] + atanLo[3] with the sign of x;
			// inputs failing the inner test return x + x.
			if (absHigh >= 1141899264) {
				if (absHigh <= 2146435072 && (absHigh != 2146435072 || (int) (Double.doubleToLongBits(x) & lowWordMask) == 0)) {
					if (high > 0) {
						x = atanHi[3] + atanLo[3];
					} else {
						x = -atanHi[3] - atanLo[3];
					}
				} else {
					x += x;
				}
			} else {
				//index of the reduction interval, -1 for small arguments
				int interval;
				// interval -1 leaves x unreduced, and the smallest arguments return x at once.
				if (absHigh < 1071382528) {
					if (absHigh < 1042284544 && huge + x > 1.0) {
						return x;
					}
					interval = -1;
				} else {
					// The reductions follow atan(x) = atan(c) + atan((x - c)/(1 + c*x)): (2|x| -
					// 1)/(|x| + 2) is the c = 0.5 form, (|x| - 1)/(|x| + 1) is c = 1, (|x| -
					// 1.5)/(1.5|x| + 1) is c = 1.5, and -1/|x| serves the largest range; the table
					// entry for the interval is added back later.
					double absX = Math.abs(x);
					if (absHigh < 1072889856) {
						if (absHigh < 1072037888) {
							interval = 0;
							x = (2.0 * absX - 1.0) / (absX + 2.0);
						} else {
							interval = 1;
							x = (absX - 1.0) / (absX + 1.0);
						}
					} else if (absHigh < 1073971200) {
						interval = 2;
						x = (absX - 1.5) / (absX * 1.5 + 1.0);
					} else {
						interval = 3;
						x = -1.0 / absX;
					}
				}
				double z = x * x;
				double w = z * z;
				// The polynomial in z = x² is split into odd and even halves in w = z², evaluated
				// separately and summed.
				double oddSum = z * (atanCoefficients[0] + (atanCoefficients[2] + (atanCoefficients[4]
						+ (atanCoefficients[6] + (atanCoefficients[8] + atanCoefficients[10] * w) * w) * w) * w) * w);
				double evenSum = w * (atanCoefficients[1] + (atanCoefficients[3] + (atanCoefficients[5]
						+ (atanCoefficients[7] + atanCoefficients[9] * w) * w) * w) * w);
				// Without reduction atan(x) = x - x*(oddSum + evenSum); otherwise the table's high
				// and low parts are added around the reduced result and the sign of the original x
				// is restored.
				if (interval < 0) {
					x -= (oddSum + evenSum) * x;
				} else {
					double result = atanHi[interval] - ((oddSum + evenSum) * x - atanLo[interval] - x);
					x = high < 0 ? -result : result;
				}
			}
			return x;
		}

		/**
		 * Returns x * 2^n.
		 */
		public final double scalbn(double x, int n) {
			int high = (int) (Double.doubleToLongBits(x) >>> wordBits);
			int low = (int) (Double.doubleToLongBits(x) & lowWordMask);
			// exponent is the 11-bit exponent field of x.
			int exponent = (0x7ff00000 & high) >> 20;
			// A zero field means x is ±0, returned as is, or subnormal, which is scaled by
			// twoPow54 with the exponent lowered by 54; a very negative n then underflows directly
			// to tiny*x.
			if (exponent == 0) {
				if ((high & 0x7fffffff | low) == 0) {
					return x;
				}
				x *= twoPow54;
				high = (int) (Double.doubleToLongBits(x) >>> wordBits);
				exponent = ((0x7ff00000 & high) >> 20) - 54;
				if (n < -50000) {
					x *= tiny;
					return x;
				}
			}
			// An all-ones field, infinity or NaN under IEEE 754, is returned as x + x.
			if (exponent == 2047) {
				x += x;
			} else {
				int newExponent = exponent + n;
				if (newExponent > 2046) {
					// An overflow becomes ±Infinity through huge*±huge, keeping the sign of x.
					x = huge * copySign(huge, x);
				} else if (newExponent > 0) {
					// In range, the new exponent replaces the old field while the mask keeps sign
					// and mantissa: scalbn(3.0, 2) raises the field by 2 and gives 12.0.
					x = Double.longBitsToDouble((long) (high & 0x800fffff | newExponent << 20) << wordBits
							| Double.doubleToLongBits(x) & lowWordMask);
				} else if (newExponent <= -54) {
					// Far below the range the result is a signed infinity when n is very large and
					// a signed zero otherwise, each taking x's sign through copySign.
					if (n > 50000) {
						x = huge * copySign(huge, x);
					} else {
						x = tiny * copySign(tiny, x);
					}
				} else {
					// Results that would be subnormal are built with an exponent 54 higher and
					// then multiplied by twoPowMinus54, 2^-54.
					newExponent += 54;
					x = Double.longBitsToDouble((long) (high & 0x800fffff | newExponent << 20) << wordBits
							| Double.doubleToLongBits(x) & lowWordMask) * twoPowMinus54;
				}
			}
			return x;
		}

		/**
		 * Returns the magnitude of the first argument with the sign of the second.
		 */
		public final double copySign(double magnitude, double sign) {
			// Clears the sign bit of magnitude and ORs in the sign bit of sign, so copySign(2.0,
			// -0.0) gives -2.0.
			return Double.longBitsToDouble(Double.doubleToLongBits(magnitude) & 0x7fffffffffffffffL
					| Double.doubleToLongBits(sign) & 0x8000000000000000L);
		}
	}
}
