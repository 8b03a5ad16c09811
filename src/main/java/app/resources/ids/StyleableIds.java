/*
 * Holds two kinds of static data and no behaviour: int constants with small values from 0 to 66,
 * and int arrays whose entries fall in two bands, near 16.8 million and near 2.13 billion. Nothing
 * in the class reads, combines or checks these fields, so any link between a constant and an array
 * exists only in the code that uses them. The int fields are compile-time constants, so each
 * caller copies the value when it is compiled. The arrays are single shared objects that every
 * caller reads at run time.
 */
package app.resources.ids;

/**
 * Declared final with no explicit constructor, so it cannot be subclassed and gets only the
 * implicit public no-argument constructor. An instance carries no state of its own, because every
 * field is static. Fields appear sorted by name, not by value or by any array they might belong
 * to.
 */
public final class StyleableIds
{
	/**
	 * Each static final int set to a literal is a compile-time constant. The compiler copies its
	 * value into every class that reads it, so changing a number here has no effect on
	 * already-compiled callers until they are recompiled too. Several names share a value, such as
	 * A1, A3 and C0 all being 1. Equal values do not make two names interchangeable, because the
	 * code that reads them decides what each one means.
	 */
	public static final int A1 =                                                       1;
	public static final int A2 =                                                       0;
	public static final int A3 =                                                       1;
	public static final int A4 =                                                      12;
	public static final int A6 =                                                       4;
	/**
	 * A7 starts an uppercase run that climbs by exactly one per letter: B7 is 14, C7 is 15 and so
	 * on, ending at Z7 = 38. The run then carries on in the lowercase names from a8 = 39 upward.
	 * Renumbering one member shifts nothing else, since every value is written out literally.
	 */
	public static final int A7 =                                                      13;
	/**
	 * A zero value used as an array position selects the first element. Zero is therefore valid
	 * for any array here except d, which has no elements, so reading d[0] throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int B0 =                                                       0;
	public static final int B1 =                                                       2;
	public static final int B2 =                                                       1;
	public static final int B3 =                                                       2;
	public static final int B6 =                                                       5;
	public static final int B7 =                                                      14;
	public static final int B8 =                                                       0;
	public static final int C0 =                                                       1;
	public static final int C2 =                                                       2;
	public static final int C3 =                                                       3;
	public static final int C4 =                                                       0;
	public static final int C5 =                                                       0;
	public static final int C6 =                                                       6;
	public static final int C7 =                                                      15;
	public static final int C8 =                                                       1;
	public static final int D0 =                                                       2;
	public static final int D1 =                                                       0;
	public static final int D2 =                                                       3;
	public static final int D3 =                                                       4;
	public static final int D4 =                                                       1;
	public static final int D6 =                                                       7;
	public static final int D7 =                                                      16;
	public static final int D8 =                                                       2;
	/**
	 * The single-letter names E through P hold 0 through 11 in order, one step per letter. The
	 * same letters followed by digits belong to other runs with unrelated values, so E (0) and E0
	 * (3) are not related by their names.
	 */
	public static final int E =                                                        0;
	public static final int E0 =                                                       3;
	public static final int E1 =                                                       1;
	public static final int E2 =                                                       4;
	public static final int E3 =                                                       5;
	public static final int E4 =                                                       2;
	public static final int E6 =                                                       8;
	public static final int E7 =                                                      17;
	public static final int F =                                                        1;
	public static final int F0 =                                                       4;
	public static final int F2 =                                                       5;
	public static final int F3 =                                                       6;
	public static final int F5 =                                                       0;
	public static final int F6 =                                                       9;
	public static final int F7 =                                                      18;
	public static final int G =                                                        2;
	public static final int G0 =                                                       5;
	public static final int G1 =                                                       0;
	public static final int G2 =                                                       6;
	public static final int G3 =                                                       7;
	public static final int G5 =                                                       1;
	public static final int G6 =                                                      10;
	public static final int G7 =                                                      19;
	public static final int H =                                                        3;
	public static final int H0 =                                                       6;
	public static final int H1 =                                                       1;
	public static final int H2 =                                                       7;
	public static final int H3 =                                                       8;
	public static final int H4 =                                                       0;
	public static final int H5 =                                                       2;
	public static final int H6 =                                                      11;
	public static final int H7 =                                                      20;
	public static final int I =                                                        4;
	public static final int I0 =                                                       7;
	public static final int I1 =                                                       2;
	public static final int I2 =                                                       8;
	public static final int I3 =                                                       9;
	public static final int I4 =                                                       1;
	public static final int I5 =                                                       3;
	public static final int I6 =                                                      12;
	public static final int I7 =                                                      21;
	public static final int J =                                                        5;
	public static final int J0 =                                                       8;
	public static final int J2 =                                                       9;
	public static final int J3 =                                                      10;
	public static final int J5 =                                                       4;
	public static final int J6 =                                                      13;
	public static final int J7 =                                                      22;
	public static final int K =                                                        6;
	public static final int K0 =                                                       9;
	public static final int K1 =                                                       0;
	public static final int K2 =                                                      10;
	public static final int K3 =                                                      11;
	public static final int K4 =                                                       0;
	public static final int K5 =                                                       5;
	public static final int K6 =                                                      14;
	public static final int K7 =                                                      23;
	public static final int L =                                                        7;
	public static final int L0 =                                                      10;
	public static final int L1 =                                                       1;
	public static final int L2 =                                                      11;
	public static final int L3 =                                                      12;
	public static final int L4 =                                                       1;
	public static final int L5 =                                                       6;
	public static final int L6 =                                                      15;
	public static final int L7 =                                                      24;
	public static final int M =                                                        8;
	public static final int M0 =                                                      11;
	public static final int M1 =                                                       2;
	public static final int M2 =                                                      12;
	public static final int M3 =                                                      13;
	public static final int M5 =                                                       7;
	public static final int M6 =                                                      16;
	public static final int M7 =                                                      25;
	public static final int N =                                                        9;
	public static final int N0 =                                                      12;
	public static final int N1 =                                                       3;
	public static final int N2 =                                                      15;
	public static final int N3 =                                                      14;
	public static final int N4 =                                                       0;
	public static final int N5 =                                                       8;
	public static final int N6 =                                                      17;
	public static final int N7 =                                                      26;
	public static final int O =                                                       10;
	public static final int O0 =                                                      13;
	public static final int O1 =                                                       4;
	public static final int O2 =                                                      16;
	public static final int O3 =                                                      15;
	public static final int O4 =                                                       1;
	public static final int O5 =                                                       9;
	public static final int O6 =                                                      18;
	public static final int O7 =                                                      27;
	public static final int P =                                                       11;
	public static final int P0 =                                                      14;
	public static final int P1 =                                                       5;
	public static final int P3 =                                                      16;
	public static final int P4 =                                                       2;
	public static final int P6 =                                                      19;
	public static final int P7 =                                                      28;
	public static final int Q0 =                                                      15;
	public static final int Q1 =                                                       6;
	public static final int Q2 =                                                       0;
	public static final int Q3 =                                                      19;
	public static final int Q5 =                                                       0;
	public static final int Q6 =                                                      20;
	public static final int Q7 =                                                      29;
	/**
	 * R, S, T, U, V, W, X and Y run from 1 to 8, one step per letter, following Q0 rather than P.
	 * This run is separate from the E–P run, which stopped at 11.
	 */
	public static final int R =                                                        1;
	public static final int R0 =                                                      16;
	public static final int R1 =                                                       7;
	public static final int R3 =                                                      20;
	public static final int R4 =                                                       0;
	public static final int R5 =                                                       1;
	public static final int R6 =                                                      21;
	public static final int R7 =                                                      30;
	public static final int S =                                                        2;
	public static final int S0 =                                                      17;
	public static final int S1 =                                                       8;
	public static final int S2 =                                                       0;
	public static final int S4 =                                                       1;
	public static final int S5 =                                                       2;
	public static final int S6 =                                                      22;
	public static final int S7 =                                                      31;
	public static final int T =                                                        3;
	public static final int T0 =                                                      18;
	public static final int T1 =                                                       9;
	public static final int T2 =                                                       1;
	public static final int T3 =                                                       0;
	public static final int T4 =                                                       2;
	public static final int T5 =                                                       3;
	public static final int T6 =                                                      23;
	public static final int T7 =                                                      32;
	public static final int U =                                                        4;
	public static final int U0 =                                                      19;
	public static final int U1 =                                                      10;
	public static final int U3 =                                                       1;
	public static final int U5 =                                                       4;
	public static final int U6 =                                                      24;
	public static final int U7 =                                                      33;
	public static final int V =                                                        5;
	public static final int V0 =                                                      20;
	public static final int V1 =                                                      11;
	public static final int V3 =                                                       2;
	public static final int V4 =                                                       0;
	public static final int V5 =                                                       5;
	public static final int V6 =                                                      25;
	public static final int V7 =                                                      34;
	public static final int W =                                                        6;
	public static final int W0 =                                                      21;
	public static final int W1 =                                                      12;
	public static final int W4 =                                                       1;
	public static final int W5 =                                                       6;
	public static final int W7 =                                                      35;
	public static final int X =                                                        7;
	public static final int X0 =                                                      22;
	public static final int X1 =                                                      13;
	public static final int X2 =                                                       0;
	public static final int X3 =                                                       1;
	public static final int X5 =                                                       9;
	public static final int X6 =                                                       0;
	public static final int X7 =                                                      36;
	public static final int Y =                                                        8;
	public static final int Y0 =                                                      23;
	public static final int Y1 =                                                      14;
	public static final int Y2 =                                                       1;
	public static final int Y3 =                                                       2;
	public static final int Y4 =                                                       0;
	public static final int Y5 =                                                      10;
	public static final int Y6 =                                                       1;
	public static final int Y7 =                                                      37;
	public static final int Z0 =                                                      24;
	public static final int Z1 =                                                      15;
	public static final int Z2 =                                                       2;
	public static final int Z3 =                                                       3;
	public static final int Z4 =                                                       1;
	public static final int Z6 =                                                       2;
	public static final int Z7 =                                                      38;
	public static final int a1 =                                                      25;
	public static final int a2 =                                                      16;
	public static final int a4 =                                                       4;
	public static final int a5 =                                                       2;
	public static final int a7 =                                                       3;
	/**
	 * a8 = 39 continues the ?7 run that ended at Z7 = 38. The lowercase ?8 names then climb toward
	 * z8 = 66, the largest constant in the class. Used as a position, 66 needs an array of at
	 * least 67 entries. Among the arrays below, C (127 entries) and m7 (67 entries) are that long,
	 * while a (29 entries) is not.
	 */
	public static final int a8 =                                                      39;
	public static final int b1 =                                                      26;
	public static final int b2 =                                                      17;
	public static final int b4 =                                                       6;
	public static final int b5 =                                                       3;
	public static final int b7 =                                                       4;
	public static final int b8 =                                                      40;
	public static final int c0 =                                                       0;
	public static final int c1 =                                                      27;
	public static final int c2 =                                                      18;
	public static final int c4 =                                                       7;
	public static final int c5 =                                                       4;
	public static final int c6 =                                                       0;
	public static final int c7 =                                                       5;
	public static final int c8 =                                                      41;
	public static final int d0 =                                                       1;
	public static final int d1 =                                                      28;
	public static final int d2 =                                                      19;
	public static final int d4 =                                                       8;
	public static final int d6 =                                                       1;
	public static final int d7 =                                                       6;
	public static final int d8 =                                                      42;
	public static final int e0 =                                                       2;
	public static final int e1 =                                                      29;
	public static final int e2 =                                                      20;
	public static final int e4 =                                                       9;
	public static final int e6 =                                                       2;
	public static final int e7 =                                                       7;
	public static final int e8 =                                                      43;
	public static final int f0 =                                                       3;
	public static final int f1 =                                                      30;
	public static final int f2 =                                                      21;
	public static final int f6 =                                                       3;
	public static final int f7 =                                                       8;
	public static final int f8 =                                                      44;
	public static final int g0 =                                                       4;
	public static final int g1 =                                                      31;
	public static final int g2 =                                                      22;
	public static final int g4 =                                                       0;
	public static final int g6 =                                                       4;
	public static final int g7 =                                                       9;
	public static final int g8 =                                                      45;
	public static final int h0 =                                                       5;
	public static final int h1 =                                                      32;
	public static final int h4 =                                                       1;
	public static final int h6 =                                                       5;
	public static final int h7 =                                                      10;
	public static final int h8 =                                                      46;
	public static final int i0 =                                                       6;
	public static final int i1 =                                                      33;
	public static final int i2 =                                                       0;
	public static final int i4 =                                                       2;
	public static final int i6 =                                                       6;
	public static final int i7 =                                                      12;
	public static final int i8 =                                                      47;
	public static final int j0 =                                                       7;
	public static final int j1 =                                                      34;
	public static final int j2 =                                                       1;
	public static final int j4 =                                                       3;
	public static final int j6 =                                                       7;
	public static final int j7 =                                                      14;
	public static final int j8 =                                                      48;
	public static final int k0 =                                                       8;
	public static final int k1 =                                                      35;
	public static final int k4 =                                                       4;
	public static final int k8 =                                                      49;
	/**
	 * l, m, n, o, p, q, r and s hold 0 through 7 in order. Later, v, w and x restart at 0 through
	 * 2, so a single lowercase letter does not fix a value by its place in the alphabet.
	 */
	public static final int l =                                                        0;
	public static final int l0 =                                                       9;
	public static final int l1 =                                                      36;
	public static final int l4 =                                                       5;
	public static final int l7 =                                                       0;
	public static final int l8 =                                                      50;
	public static final int m =                                                        1;
	public static final int m0 =                                                      10;
	public static final int m1 =                                                      37;
	public static final int m4 =                                                       6;
	public static final int m8 =                                                      51;
	public static final int n =                                                        2;
	public static final int n0 =                                                      11;
	public static final int n1 =                                                      39;
	public static final int n4 =                                                       7;
	public static final int n7 =                                                       0;
	public static final int n8 =                                                      52;
	public static final int o =                                                        3;
	public static final int o0 =                                                      12;
	public static final int o1 =                                                      40;
	public static final int o4 =                                                       8;
	public static final int o7 =                                                       1;
	public static final int o8 =                                                      53;
	public static final int p =                                                        4;
	public static final int p0 =                                                      13;
	public static final int p1 =                                                      41;
	public static final int p3 =                                                       0;
	public static final int p4 =                                                       9;
	public static final int p7 =                                                       2;
	public static final int p8 =                                                      54;
	public static final int q =                                                        5;
	public static final int q0 =                                                      14;
	public static final int q3 =                                                       1;
	public static final int q7 =                                                       3;
	public static final int q8 =                                                      55;
	public static final int r =                                                        6;
	public static final int r0 =                                                      15;
	public static final int r1 =                                                       0;
	public static final int r4 =                                                       0;
	public static final int r7 =                                                       4;
	public static final int r8 =                                                      56;
	public static final int s =                                                        7;
	public static final int s0 =                                                      16;
	public static final int s1 =                                                       1;
	public static final int s4 =                                                       1;
	public static final int s6 =                                                       0;
	public static final int s7 =                                                       5;
	/**
	 * s8 is 59 right after r8 = 56, so no ?8 name holds 57 or 58. The run then continues one step
	 * at a time, from t8 = 60 up to z8 = 66.
	 */
	public static final int s8 =                                                      59;
	public static final int t0 =                                                      17;
	public static final int t1 =                                                       2;
	public static final int t4 =                                                       2;
	public static final int t6 =                                                       1;
	public static final int t7 =                                                       6;
	public static final int t8 =                                                      60;
	public static final int u0 =                                                      18;
	public static final int u1 =                                                       3;
	public static final int u4 =                                                       3;
	public static final int u6 =                                                       2;
	public static final int u7 =                                                       7;
	public static final int u8 =                                                      61;
	public static final int v =                                                        0;
	public static final int v0 =                                                      19;
	public static final int v1 =                                                       4;
	public static final int v3 =                                                       0;
	public static final int v4 =                                                       4;
	public static final int v7 =                                                       8;
	public static final int v8 =                                                      62;
	public static final int w =                                                        1;
	public static final int w0 =                                                      20;
	public static final int w1 =                                                       5;
	public static final int w3 =                                                       1;
	public static final int w4 =                                                       5;
	public static final int w5 =                                                       0;
	public static final int w6 =                                                       0;
	public static final int w7 =                                                       9;
	public static final int w8 =                                                      63;
	public static final int x =                                                        2;
	public static final int x1 =                                                       6;
	public static final int x2 =                                                       0;
	public static final int x3 =                                                       2;
	public static final int x4 =                                                       6;
	public static final int x6 =                                                       1;
	public static final int x7 =                                                      10;
	public static final int x8 =                                                      64;
	public static final int y2 =                                                       1;
	public static final int y4 =                                                       7;
	public static final int y6 =                                                       2;
	public static final int y7 =                                                      11;
	public static final int y8 =                                                      65;
	public static final int z0 =                                                       3;
	public static final int z1 =                                                       0;
	public static final int z3 =                                                       0;
	public static final int z4 =                                                      11;
	public static final int z6 =                                                       3;
	public static final int z7 =                                                      12;
	public static final int z8 =                                                      66;

	/**
	 * A static final array reference cannot be reassigned, but its elements can still be written.
	 * Every user shares this one object, so a write through any reference is seen by all readers.
	 * This array has 29 entries, so its valid positions are 0 to 28, and its values rise strictly
	 * from first to last.
	 */
	public static final int[] a = {
		2130968681, 2130968688, 2130968689, 2130968965, 2130968966, 2130968967,
		2130968968, 2130968969, 2130968970, 2130969014, 2130969040, 2130969041,
		2130969076, 2130969204, 2130969215, 2130969224, 2130969225, 2130969229,
		2130969253, 2130969283, 2130969429, 2130969555, 2130969631, 2130969640,
		2130969641, 2130969808, 2130969812, 2130969950, 2130969963
	};

	/**
	 * Holds exactly one entry, so 0 is its only valid position. The same value also opens r2, n3
	 * and p5. Position 0 therefore gives an equal value in all four arrays, even though they are
	 * separate objects.
	 */
	public static final int[] b = {
		16842931
	};

	/**
	 * One entry, which also opens y0. y0 is a different array object, so a reference comparison
	 * with == between c and y0 is false, even though c[0] == y0[0].
	 */
	public static final int[] c = {
		16843071
	};

	/**
	 * An empty array has length 0. A loop over it runs zero times, and any index, including 0,
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static final int[] d = {};

	/**
	 * Six ascending entries, valid positions 0 to 5. Its first two values equal the first two of a
	 * (a[0] and a[1]), and its last value equals a's last value, a[28]. Positions past 1 do not
	 * line up between the two arrays: e[2] holds a value that a does not contain.
	 */
	public static final int[] e = {
		2130968681, 2130968688, 2130968901, 2130969204, 2130969812, 2130969963
	};

	/**
	 * Two entries, positions 0 and 1.
	 */
	public static final int[] f = {
		2130969110, 2130969260
	};

	/**
	 * Eight ascending entries. A single value from the lower band comes first, followed by seven
	 * values from the upper band. That ordering lets a search by value such as Arrays.binarySearch
	 * work on it.
	 */
	public static final int[] g = {
		16842994, 2130968756, 2130968758, 2130969414, 2130969415, 2130969550,
		2130969748, 2130969753
	};

	/**
	 * Six entries whose contents are identical, element for element, to m6. Arrays.equals(h, m6)
	 * is true, but h == m6 is false, because each initializer builds its own array.
	 */
	public static final int[] h = {
		16843036, 16843156, 16843157, 16843158, 16843532, 16843533
	};

	/**
	 * Two entries. Its value at position 1 is also j[0] and n6[0]. The same value therefore sits
	 * at position 1 here but at position 0 in those arrays, so a position that fits one array does
	 * not carry over to another.
	 */
	public static final int[] i = {
		16842960, 16843161
	};

	/**
	 * Four ascending entries that start with the value held by n6[0] and i[1].
	 */
	public static final int[] j = {
		16843161, 16843849, 16843850, 16843851
	};

	/**
	 * Eight ascending entries, valid positions 0 to 7. Three values from the lower band come
	 * before five from the upper band.
	 */
	public static final int[] k = {
		16842964, 16843919, 16844096, 2130969076, 2130969111, 2130969402,
		2130969403, 2130969797
	};

	/**
	 * Four entries, ascending but not consecutive: 2130969793 is skipped between positions 1 and
	 * 2.
	 */
	public static final int[] t = {
		2130969791, 2130969792, 2130969794, 2130969795
	};

	/**
	 * Three consecutive values, each one more than the last, so u[n] == u[0] + n for n from 0 to
	 * 2.
	 */
	public static final int[] u = {
		2130969398, 2130969399, 2130969400
	};

	public static final int[] y = {
		16843033, 2130969779, 2130969948, 2130969949
	};

	public static final int[] z = {
		16843074, 2130969937, 2130969938, 2130969939
	};

	/**
	 * Seven entries. The first value is also the first entry of B, A0, Q4, A8 and F8, so position
	 * 0 yields the same number in all six arrays.
	 */
	public static final int[] A = {
		16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
	};

	/**
	 * 22 entries, valid positions 0 to 21. It opens with the same value as A, and the rest are
	 * upper-band values in ascending order.
	 */
	public static final int[] B = {
		16842804, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679,
		2130969055, 2130969056, 2130969057, 2130969058, 2130969060, 2130969061,
		2130969062, 2130969063, 2130969080, 2130969149, 2130969182, 2130969191,
		2130969314, 2130969406, 2130969858, 2130969913
	};

	/**
	 * With 127 entries and valid positions 0 to 126, this is the longest array in the class. Its
	 * first two values are from the lower band and the remaining 125 from the upper band, all
	 * ascending. It is long enough for every int constant above, whose largest value is 66.
	 */
	public static final int[] C = {
		16842839, 16842926, 2130968610, 2130968611, 2130968612, 2130968613,
		2130968614, 2130968615, 2130968616, 2130968617, 2130968618, 2130968619,
		2130968620, 2130968621, 2130968622, 2130968624, 2130968625, 2130968626,
		2130968627, 2130968628, 2130968629, 2130968630, 2130968631, 2130968632,
		2130968633, 2130968634, 2130968635, 2130968636, 2130968637, 2130968638,
		2130968639, 2130968640, 2130968641, 2130968642, 2130968647, 2130968650,
		2130968651, 2130968652, 2130968653, 2130968674, 2130968728, 2130968748,
		2130968749, 2130968750, 2130968751, 2130968752, 2130968760, 2130968761,
		2130968847, 2130968857, 2130968914, 2130968915, 2130968916, 2130968918,
		2130968919, 2130968920, 2130968921, 2130968938, 2130968940, 2130968951,
		2130968980, 2130969036, 2130969037, 2130969038, 2130969043, 2130969048,
		2130969067, 2130969069, 2130969072, 2130969073, 2130969075, 2130969224,
		2130969242, 2130969410, 2130969411, 2130969412, 2130969413, 2130969416,
		2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422,
		2130969423, 2130969424, 2130969587, 2130969588, 2130969589, 2130969630,
		2130969632, 2130969650, 2130969653, 2130969654, 2130969655, 2130969694,
		2130969699, 2130969701, 2130969702, 2130969766, 2130969767, 2130969821,
		2130969881, 2130969883, 2130969884, 2130969885, 2130969887, 2130969888,
		2130969889, 2130969890, 2130969901, 2130969902, 2130969965, 2130969966,
		2130969968, 2130969969, 2130970022, 2130970037, 2130970038, 2130970039,
		2130970040, 2130970041, 2130970042, 2130970043, 2130970044, 2130970045,
		2130970046
	};

	/**
	 * Twelve ascending entries, all in the upper band, positions 0 to 11.
	 */
	public static final int[] D = {
		2130968682, 2130968693, 2130968694, 2130968696, 2130968698, 2130968699,
		2130969226, 2130969227, 2130969498, 2130969563, 2130970020, 2130970021
	};

	/**
	 * Nine entries: one lower-band value followed by eight upper-band values.
	 */
	public static final int[] Q = {
		16843065, 2130969209, 2130969254, 2130969511, 2130969738, 2130969743,
		2130969978, 2130969981, 2130969983
	};

	/**
	 * Twelve entries. The value 2130969076 at position 1 also appears in a, k, v2, z2, y3, n5, p5,
	 * b6 and, on its own, in u2.
	 */
	public static final int[] Z = {
		2130968690, 2130969076, 2130969128, 2130969129, 2130969130, 2130969131,
		2130969132, 2130969216, 2130969554, 2130969580, 2130969582, 2130969583
	};

	/**
	 * Two entries. The first equals c[0] + 1, and also y0[1].
	 */
	public static final int[] a0 = {
		16843072, 2130969277
	};

	/**
	 * 22 entries: three lower-band values, then 19 upper-band values. The last two, 2130969712 and
	 * 2130969715, are the same pair that makes up J4 and that appears inside A0, z2, y3, q4, P5
	 * and m7.
	 */
	public static final int[] b0 = {
		16843039, 16843040, 16843840, 2130968690, 2130968708, 2130968709,
		2130968710, 2130968711, 2130968712, 2130968714, 2130968715, 2130968716,
		2130969198, 2130969454, 2130969455, 2130969456, 2130969580, 2130969582,
		2130969583, 2130969586, 2130969712, 2130969715
	};

	/**
	 * One entry, so 0 is its only valid position.
	 */
	public static final int[] x0 = {
		2130968656
	};

	/**
	 * 13 entries, positions 0 to 12. Its first two values equal c[0] and a0[0].
	 */
	public static final int[] y0 = {
		16843071, 16843072, 2130968773, 2130968774, 2130968775, 2130968777,
		2130968778, 2130968779, 2130968971, 2130968972, 2130968974, 2130968975,
		2130968977
	};

	/**
	 * 42 entries: seven lower-band values, then 35 upper-band values, ascending throughout.
	 */
	public static final int[] A0 = {
		16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237,
		2130968850, 2130968851, 2130968855, 2130968856, 2130968858, 2130968859,
		2130968860, 2130968862, 2130968863, 2130968864, 2130968865, 2130968866,
		2130968867, 2130968868, 2130968873, 2130968874, 2130968875, 2130968877,
		2130968894, 2130968895, 2130968896, 2130968897, 2130968898, 2130968899,
		2130968900, 2130969098, 2130969214, 2130969230, 2130969234, 2130969675,
		2130969712, 2130969715, 2130969745, 2130969903, 2130969918
	};

	/**
	 * Seven entries. The last two values also end S3, so S3[1] and q1[5] hold the same number.
	 */
	public static final int[] q1 = {
		2130968849, 2130968869, 2130968870, 2130968871, 2130969704, 2130969754,
		2130969755
	};

	/**
	 * Three entries, positions 0 to 2.
	 */
	public static final int[] y1 = {
		2130969255, 2130969257, 2130969258
	};

	/**
	 * Two entries.
	 */
	public static final int[] C1 = {
		2130968890, 2130968893
	};

	/**
	 * Three entries. The middle value is the single entry of v5.
	 */
	public static final int[] F1 = {
		2130968891, 2130969486, 2130969705
	};

	/**
	 * 23 entries, all upper band and ascending, positions 0 to 22.
	 */
	public static final int[] J1 = {
		2130968905, 2130968906, 2130968907, 2130968978, 2130969113, 2130969114,
		2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120,
		2130969127, 2130969193, 2130969502, 2130969689, 2130969691, 2130969798,
		2130969950, 2130969952, 2130969953, 2130969960, 2130969964
	};

	/**
	 * Two consecutive values.
	 */
	public static final int[] h2 = {
		2130969329, 2130969330
	};

	/**
	 * Five entries: three lower-band values, then two upper-band values.
	 */
	public static final int[] k2 = {
		16843173, 16843551, 16844359, 2130968658, 2130969308
	};

	/**
	 * Four entries, one lower-band value ahead of three upper-band values.
	 */
	public static final int[] l2 = {
		16843015, 2130968753, 2130968762, 2130968763
	};

	/**
	 * One of three long arrays, with n2 and p2, that share a long ascending block of upper-band
	 * values from 2130969334 onward. The block is not identical in all three, since p2 lacks
	 * 2130969352 and 2130969375, so equal positions do not give equal values across them.
	 */
	public static final int[] m2 = {
		16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
		16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551,
		16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
		16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968663,
		2130968664, 2130968703, 2130968704, 2130968705, 2130968842, 2130968960,
		2130968961, 2130969053, 2130969161, 2130969162, 2130969163, 2130969164,
		2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170,
		2130969171, 2130969172, 2130969173, 2130969175, 2130969176, 2130969177,
		2130969178, 2130969179, 2130969334, 2130969335, 2130969336, 2130969337,
		2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343,
		2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349,
		2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355,
		2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361,
		2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367,
		2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373,
		2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379,
		2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386,
		2130969387, 2130969388, 2130969389, 2130969393, 2130969401, 2130969544,
		2130969545, 2130969597, 2130969617, 2130969624, 2130969644, 2130969645,
		2130969646, 2130969986, 2130969988, 2130969990, 2130970028
	};

	/**
	 * Shares much of its content with m2 and p2 but begins with a different set of lower-band
	 * values, for example 16842965 to 16842969. Its positions therefore do not line up with either
	 * of those arrays.
	 */
	public static final int[] n2 = {
		16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972,
		16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002,
		16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701,
		16843702, 16843840, 16844091, 16844092, 2130968703, 2130968704,
		2130968705, 2130968842, 2130968881, 2130968882, 2130968883, 2130968884,
		2130968885, 2130968957, 2130968960, 2130968961, 2130969161, 2130969162,
		2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168,
		2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969175,
		2130969176, 2130969177, 2130969178, 2130969179, 2130969323, 2130969334,
		2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340,
		2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346,
		2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352,
		2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358,
		2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364,
		2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370,
		2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376,
		2130969377, 2130969378, 2130969379, 2130969381, 2130969382, 2130969383,
		2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389,
		2130969393, 2130969394, 2130969401
	};

	/**
	 * Two entries, positions 0 and 1.
	 */
	public static final int[] o2 = {
		2130968963, 2130969623
	};

	/**
	 * Ascending like m2, with 2130968576 as its smallest upper-band value, a value that neither m2
	 * nor n2 holds.
	 */
	public static final int[] p2 = {
		16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
		16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189,
		16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
		16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
		16843840, 2130968576, 2130968663, 2130968664, 2130968703, 2130968704,
		2130968705, 2130968842, 2130968960, 2130968961, 2130969033, 2130969053,
		2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166,
		2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172,
		2130969173, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179,
		2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339,
		2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345,
		2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351,
		2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358,
		2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364,
		2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370,
		2130969371, 2130969372, 2130969373, 2130969374, 2130969376, 2130969377,
		2130969378, 2130969379, 2130969381, 2130969382, 2130969383, 2130969384,
		2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969393,
		2130969401, 2130969544, 2130969545, 2130969597, 2130969617, 2130969624,
		2130969646, 2130969988, 2130969990
	};

	/**
	 * Two entries.
	 */
	public static final int[] q2 = {
		2130969307, 2130969796
	};

	/**
	 * Seven entries. Its first value equals b[0], n3[0] and p5[0].
	 */
	public static final int[] r2 = {
		16842931, 2130969326, 2130969327, 2130969328, 2130969380, 2130969391,
		2130969392
	};

	/**
	 * Eleven entries, ascending, positions 0 to 10.
	 */
	public static final int[] s2 = {
		2130968672, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012,
		2130969013, 2130969017, 2130969018, 2130969019, 2130969508
	};

	/**
	 * Eight ascending entries.
	 */
	public static final int[] t2 = {
		2130968670, 2130968671, 2130968702, 2130968913, 2130969059, 2130969197,
		2130969765, 2130969925
	};

	/**
	 * One entry, the value that also appears in a, k, Z, v2, z2 and others.
	 */
	public static final int[] u2 = {
		2130969076
	};

	/**
	 * Six ascending entries, with the shared value 2130969076 at position 1.
	 */
	public static final int[] v2 = {
		2130968904, 2130969076, 2130969121, 2130969214, 2130969745, 2130969750
	};

	/**
	 * Two consecutive values. P2 holds only the first of them.
	 */
	public static final int[] w2 = {
		2130968706, 2130968707
	};

	/**
	 * 17 entries, one lower-band value followed by 16 upper-band values.
	 */
	public static final int[] z2 = {
		16842766, 2130968690, 2130968691, 2130968727, 2130969076, 2130969098,
		2130969133, 2130969134, 2130969214, 2130969228, 2130969501, 2130969637,
		2130969675, 2130969712, 2130969715, 2130969745, 2130970007
	};

	/**
	 * One entry, equal to w2[0].
	 */
	public static final int[] P2 = {
		2130968706
	};

	/**
	 * Two entries.
	 */
	public static final int[] R2 = {
		2130969295, 2130969407
	};

	/**
	 * Seven consecutive values, 2130969183 to 2130969189, so U2[n] == 2130969183 + n for n from 0
	 * to 6.
	 */
	public static final int[] U2 = {
		2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188,
		2130969189
	};

	/**
	 * Ten entries, five from each band. 2130969191 at position 7 is also in B and W6.
	 */
	public static final int[] V2 = {
		16844082, 16844083, 16844095, 16844143, 16844144, 2130969181,
		2130969190, 2130969191, 2130969192, 2130969996
	};

	/**
	 * Three entries.
	 */
	public static final int[] W2 = {
		16843017, 16843264, 2130969194
	};

	/**
	 * Three entries. b3 holds the same values without the middle one, so a3[1] is 16842960 while
	 * b3[1] is 16842961, which shows that one position reads different values in the two arrays.
	 */
	public static final int[] a3 = {
		16842755, 16842960, 16842961
	};

	/**
	 * Two entries, equal to a3[0] and a3[2].
	 */
	public static final int[] b3 = {
		16842755, 16842961
	};

	/**
	 * Twelve ascending lower-band entries, positions 0 to 11, with no upper-band values.
	 */
	public static final int[] c3 = {
		16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
		16843275, 16844048, 16844049, 16844050, 16844051
	};

	/**
	 * Two entries, both from the lower band.
	 */
	public static final int[] d3 = {
		16843173, 16844052
	};

	/**
	 * Fourteen ascending upper-band entries.
	 */
	public static final int[] e3 = {
		2130968660, 2130968717, 2130968745, 2130968979, 2130969001, 2130969243,
		2130969244, 2130969245, 2130969247, 2130969578, 2130969677, 2130969678,
		2130969681, 2130970030
	};

	/**
	 * Seven entries. Six of them, from 2130969454 to 2130969586, also end b0 in the same order.
	 */
	public static final int[] f3 = {
		2130969454, 2130969455, 2130969456, 2130969580, 2130969582, 2130969583,
		2130969586
	};

	/**
	 * 19 entries. Ten of them match h3 and j3 from position 2 onward, but this array also holds
	 * 16843552 and 16843553, so its positions are offset from theirs.
	 */
	public static final int[] g3 = {
		16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
		16843558, 16843559, 16843560, 16843770, 16843840, 2130969007,
		2130969195, 2130969544, 2130969546, 2130969986, 2130969988, 2130969990
	};

	/**
	 * 21 entries, the same length as j3. The first 16 are identical to j3, but the last five are
	 * each one higher, so h3[16] is 2130970032 while j3[16] is 2130970031.
	 */
	public static final int[] h3 = {
		16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
		16843560, 16843770, 16843840, 2130969007, 2130969195, 2130969544,
		2130969546, 2130969988, 2130969990, 2130970032, 2130970033, 2130970034,
		2130970035, 2130970036
	};

	/**
	 * Twelve ascending entries, all upper band.
	 */
	public static final int[] i3 = {
		2130969007, 2130969053, 2130969195, 2130969305, 2130969546, 2130969597,
		2130969608, 2130969609, 2130969610, 2130969611, 2130969756, 2130969988
	};

	/**
	 * 21 entries matching h3 at positions 0 to 15. Positions 16 to 20 hold 2130970031 to
	 * 2130970035, one less than the values h3 holds there.
	 */
	public static final int[] j3 = {
		16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
		16843560, 16843770, 16843840, 2130969007, 2130969195, 2130969544,
		2130969546, 2130969988, 2130969990, 2130970031, 2130970032, 2130970033,
		2130970034, 2130970035
	};

	/**
	 * Thirteen upper-band entries, positions 0 to 12.
	 */
	public static final int[] k3 = {
		2130969195, 2130969546, 2130969547, 2130969548, 2130969565, 2130969567,
		2130969568, 2130969992, 2130969993, 2130969994, 2130970024, 2130970025,
		2130970026
	};

	/**
	 * More than 67 entries, ascending, with a long run shared with m2, n2 and p2. It ends with
	 * four values found in none of those three.
	 */
	public static final int[] l3 = {
		16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
		16843701, 16843702, 2130968703, 2130968704, 2130968705, 2130968842,
		2130968960, 2130968961, 2130969334, 2130969335, 2130969336, 2130969337,
		2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343,
		2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349,
		2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355,
		2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361,
		2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367,
		2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374,
		2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969381,
		2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387,
		2130969388, 2130969389, 2130969393, 2130969401, 2130969500, 2130969504,
		2130969510, 2130969514
	};

	/**
	 * Nine entries: five lower-band, then four upper-band.
	 */
	public static final int[] m3 = {
		16842927, 16842948, 16843046, 16843047, 16843048, 2130969041,
		2130969046, 2130969505, 2130969744
	};

	/**
	 * Four lower-band entries. The first equals b[0].
	 */
	public static final int[] n3 = {
		16842931, 16842996, 16842997, 16843137
	};

	/**
	 * Two entries.
	 */
	public static final int[] o3 = {
		2130969252, 2130969256
	};

	/**
	 * Two consecutive lower-band values.
	 */
	public static final int[] r3 = {
		16843436, 16843437
	};

	/**
	 * Four consecutive values, 2130968683 to 2130968686.
	 */
	public static final int[] s3 = {
		2130968683, 2130968684, 2130968685, 2130968686
	};

	/**
	 * Six consecutive values, 2130969458 to 2130969463.
	 */
	public static final int[] t3 = {
		2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463
	};

	/**
	 * Three entries, one lower-band value first.
	 */
	public static final int[] u3 = {
		16843296, 2130969751, 2130969752
	};

	/**
	 * 21 entries. The last two values, 2130969800 and 2130969801, also end q4 and P5.
	 */
	public static final int[] y3 = {
		16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968690,
		2130968691, 2130968987, 2130969076, 2130969229, 2130969231, 2130969232,
		2130969233, 2130969235, 2130969236, 2130969675, 2130969712, 2130969715,
		2130969800, 2130969801
	};

	/**
	 * Three entries, the last two shared with q1.
	 */
	public static final int[] S3 = {
		2130968848, 2130969704, 2130969755
	};

	/**
	 * Ten entries. One lower-band value opens, and three consecutive values from 2130970047 close
	 * the array.
	 */
	public static final int[] W3 = {
		16843277, 2130969022, 2130969023, 2130969024, 2130969025, 2130969560,
		2130969651, 2130970047, 2130970048, 2130970049
	};

	/**
	 * Ten entries. Its first four lower-band values match positions 1 to 4 of y3.
	 */
	public static final int[] f4 = {
		16843191, 16843192, 16843193, 16843194, 2130969274, 2130969288,
		2130969289, 2130969296, 2130969297, 2130969301
	};

	/**
	 * Thirteen entries, one lower-band value followed by twelve upper-band values.
	 */
	public static final int[] q4 = {
		16843237, 2130968776, 2130968850, 2130968852, 2130968853, 2130968854,
		2130968855, 2130969675, 2130969712, 2130969715, 2130969793, 2130969800,
		2130969801
	};

	/**
	 * Three entries. G4 omits the middle one, so B4[2] and G4[1] hold the same value.
	 */
	public static final int[] B4 = {
		2130968762, 2130968841, 2130970009
	};

	/**
	 * Five ascending upper-band entries.
	 */
	public static final int[] F4 = {
		2130969042, 2130969044, 2130969045, 2130969047, 2130969315
	};

	/**
	 * Two entries, equal to B4[0] and B4[2]. Its second value is also the only entry of q6.
	 */
	public static final int[] G4 = {
		2130968762, 2130970009
	};

	/**
	 * Two entries. The same pair, in the same order, appears inside many longer arrays in this
	 * class.
	 */
	public static final int[] J4 = {
		2130969712, 2130969715
	};

	/**
	 * Three entries that match Q4 at positions 1 and 2 but not at 0.
	 */
	public static final int[] M4 = {
		16843958, 16844159, 2130969406
	};

	/**
	 * Three entries. Position 0 holds the value that also opens A, B, A0, A8 and F8.
	 */
	public static final int[] Q4 = {
		16842804, 16844159, 2130969406
	};

	/**
	 * Two entries.
	 */
	public static final int[] U4 = {
		2130968892, 2130969306
	};

	/**
	 * Five ascending upper-band entries.
	 */
	public static final int[] X4 = {
		2130969430, 2130969432, 2130969554, 2130969809, 2130969951
	};

	/**
	 * Six lower-band entries. e5 shares five of them but holds 16843233 where this array has
	 * 16843232.
	 */
	public static final int[] d5 = {
		16842766, 16842960, 16843156, 16843230, 16843231, 16843232
	};

	/**
	 * 23 entries: thirteen lower-band values, then ten upper-band values.
	 */
	public static final int[] e5 = {
		16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
		16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968623,
		2130968643, 2130968645, 2130968659, 2130968964, 2130969235, 2130969236,
		2130969564, 2130969739, 2130969971
	};

	/**
	 * Nine entries. The first seven are from the lower band, and 16843052 to 16843057 are
	 * consecutive.
	 */
	public static final int[] f5 = {
		16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
		2130969636, 2130969802
	};

	/**
	 * Six consecutive values, 2130969515 to 2130969520.
	 */
	public static final int[] g5 = {
		2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520
	};

	/**
	 * Ten ascending upper-band entries.
	 */
	public static final int[] h5 = {
		2130968663, 2130968664, 2130969053, 2130969543, 2130969545, 2130969597,
		2130969644, 2130969645, 2130969646, 2130969988
	};

	/**
	 * Two entries.
	 */
	public static final int[] i5 = {
		2130969566, 2130969569
	};

	/**
	 * Six ascending upper-band entries.
	 */
	public static final int[] j5 = {
		2130968667, 2130969004, 2130969323, 2130969521, 2130969544, 2130969746
	};

	/**
	 * Two entries.
	 */
	public static final int[] k5 = {
		2130969026, 2130969324
	};

	/**
	 * Three consecutive values.
	 */
	public static final int[] l5 = {
		2130969855, 2130969856, 2130969857
	};

	/**
	 * Five entries: three from the lower band, then two from the upper band.
	 */
	public static final int[] m5 = {
		16843093, 16843097, 16843173, 2130969453, 2130969712
	};

	/**
	 * Fourteen ascending upper-band entries, positions 0 to 13.
	 */
	public static final int[] n5 = {
		2130968690, 2130969076, 2130969271, 2130969272, 2130969279, 2130969280,
		2130969284, 2130969285, 2130969287, 2130969299, 2130969300, 2130969301,
		2130969313, 2130969506
	};

	/**
	 * Five entries.
	 */
	public static final int[] o5 = {
		2130969203, 2130969282, 2130969507, 2130969580, 2130969586
	};

	/**
	 * 35 entries, positions 0 to 34. It opens with b[0] and has four lower-band values before the
	 * upper-band run.
	 */
	public static final int[] p5 = {
		16842931, 16842964, 16842973, 16843039, 2130968730, 2130969044,
		2130969045, 2130969065, 2130969076, 2130969203, 2130969272, 2130969276,
		2130969278, 2130969279, 2130969280, 2130969281, 2130969287, 2130969288,
		2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294,
		2130969298, 2130969301, 2130969302, 2130969506, 2130969712, 2130969715,
		2130969803, 2130969804, 2130969805, 2130969806, 2130969972
	};

	/**
	 * Two entries.
	 */
	public static final int[] q5 = {
		2130968889, 2130969852
	};

	/**
	 * 19 ascending upper-band entries. 2130969773 to 2130969777 form a consecutive run at
	 * positions 11 to 15.
	 */
	public static final int[] r5 = {
		2130968673, 2130969050, 2130969051, 2130969052, 2130969404, 2130969495,
		2130969503, 2130969549, 2130969558, 2130969571, 2130969676, 2130969773,
		2130969774, 2130969775, 2130969776, 2130969777, 2130969974, 2130969975,
		2130969976
	};

	/**
	 * Three entries.
	 */
	public static final int[] s5 = {
		16843126, 16843465, 2130969577
	};

	/**
	 * One entry.
	 */
	public static final int[] t5 = {
		2130969790
	};

	/**
	 * Five entries, two from each band before the last, 2130970028, which is also the last entry
	 * of m2.
	 */
	public static final int[] u5 = {
		16842972, 16843551, 2130969368, 2130969544, 2130970028
	};

	/**
	 * One entry, equal to F1[1].
	 */
	public static final int[] v5 = {
		2130969486
	};

	/**
	 * Two entries.
	 */
	public static final int[] x5 = {
		2130969512, 2130970019
	};

	/**
	 * Two entries.
	 */
	public static final int[] y5 = {
		2130969579, 2130969585
	};

	/**
	 * Twelve entries: three lower-band values, then nine upper-band values, with 2130969135 to
	 * 2130969139 consecutive.
	 */
	public static final int[] z5 = {
		16842948, 16842987, 16842993, 2130969135, 2130969136, 2130969137,
		2130969138, 2130969139, 2130969325, 2130969674, 2130969764, 2130969780
	};

	/**
	 * One entry.
	 */
	public static final int[] A5 = {
		2130969261
	};

	/**
	 * One entry.
	 */
	public static final int[] B5 = {
		2130968713
	};

	/**
	 * 17 entries, four from the lower band.
	 */
	public static final int[] D5 = {
		16842970, 16843039, 16843296, 16843364, 2130968894, 2130968956,
		2130969028, 2130969199, 2130969237, 2130969322, 2130969647, 2130969648,
		2130969692, 2130969693, 2130969807, 2130969816, 2130970029
	};

	/**
	 * Ten ascending entries from 2130968982 to 2130968992. 2130968987 is skipped, so positions
	 * past 4 are not first value plus position.
	 */
	public static final int[] E5 = {
		2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968988,
		2130968989, 2130968990, 2130968991, 2130968992
	};

	/**
	 * Eleven entries. 2130968971 to 2130968977 are consecutive at positions 0 to 6.
	 */
	public static final int[] P5 = {
		2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976,
		2130968977, 2130969712, 2130969715, 2130969800, 2130969801
	};

	/**
	 * 22 entries: five lower-band values, then 17 upper-band values.
	 */
	public static final int[] Z5 = {
		16842766, 16842788, 16843078, 16843486, 16843487, 2130969201,
		2130969202, 2130969310, 2130969311, 2130969926, 2130969927, 2130969928,
		2130969929, 2130969930, 2130969934, 2130969935, 2130969936, 2130969940,
		2130969978, 2130969979, 2130969980, 2130969982
	};

	/**
	 * Three consecutive values.
	 */
	public static final int[] a6 = {
		2130969761, 2130969762, 2130969763
	};

	/**
	 * Eight entries, one lower-band value first.
	 */
	public static final int[] b6 = {
		16843039, 2130968644, 2130968665, 2130968687, 2130968690, 2130968691,
		2130969076, 2130969496
	};

	/**
	 * Five entries: four from the lower band, then 2130969631, which also appears in a and E8.
	 */
	public static final int[] k6 = {
		16842930, 16843126, 16843131, 16843362, 2130969631
	};

	/**
	 * Two entries.
	 */
	public static final int[] l6 = {
		16842960, 2130968962
	};

	/**
	 * Identical contents to h. Changing one does not change the other, since they are distinct
	 * arrays.
	 */
	public static final int[] m6 = {
		16843036, 16843156, 16843157, 16843158, 16843532, 16843533
	};

	/**
	 * One entry, equal to i[1] and j[0].
	 */
	public static final int[] n6 = {
		16843161
	};

	/**
	 * One entry.
	 */
	public static final int[] o6 = {
		2130969029
	};

	/**
	 * Fourteen entries: three from the lower band, then eleven ascending upper-band values.
	 */
	public static final int[] p6 = {
		16843044, 16843045, 16843074, 2130969747, 2130969772, 2130969819,
		2130969820, 2130969822, 2130969931, 2130969932, 2130969933, 2130969977,
		2130969984, 2130969985
	};

	/**
	 * One entry, equal to G4[1] and B4[2].
	 */
	public static final int[] q6 = {
		2130970009
	};

	/**
	 * Three lower-band entries.
	 */
	public static final int[] r6 = {
		16842754, 16842994, 16843087
	};

	/**
	 * 26 ascending entries between 2130969823 and 2130969850. Some values are skipped, so
	 * positions near the end are not first value plus position.
	 */
	public static final int[] v6 = {
		2130969823, 2130969824, 2130969825, 2130969826, 2130969827, 2130969828,
		2130969829, 2130969830, 2130969831, 2130969832, 2130969833, 2130969834,
		2130969835, 2130969836, 2130969837, 2130969838, 2130969839, 2130969840,
		2130969841, 2130969842, 2130969843, 2130969844, 2130969846, 2130969848,
		2130969849, 2130969850
	};

	/**
	 * Sixteen entries: twelve from the lower band, then four from the upper band.
	 */
	public static final int[] W6 = {
		16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
		16843106, 16843107, 16843108, 16843692, 16844165, 2130969182,
		2130969191, 2130969858, 2130969913
	};

	/**
	 * One entry.
	 */
	public static final int[] k7 = {
		2130969908
	};

	/**
	 * 67 entries, positions 0 to 66, which is exactly enough for the largest int constant in this
	 * class, z8 = 66. Seven lower-band values come before 60 upper-band values, all ascending.
	 */
	public static final int[] m7 = {
		16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098,
		2130968734, 2130968735, 2130968736, 2130968737, 2130968738, 2130968739,
		2130968740, 2130968741, 2130968742, 2130968743, 2130968744, 2130968993,
		2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130969090,
		2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969101,
		2130969102, 2130969103, 2130969104, 2130969105, 2130969107, 2130969108,
		2130969112, 2130969205, 2130969206, 2130969207, 2130969208, 2130969220,
		2130969221, 2130969222, 2130969223, 2130969592, 2130969593, 2130969594,
		2130969595, 2130969596, 2130969620, 2130969621, 2130969622, 2130969633,
		2130969634, 2130969635, 2130969712, 2130969715, 2130969785, 2130969786,
		2130969787, 2130969788, 2130969789, 2130969813, 2130969814, 2130969815
	};

	/**
	 * Three entries. The first is shared with A, B, A0, Q4 and F8.
	 */
	public static final int[] A8 = {
		16842804, 2130969096, 2130969097
	};

	/**
	 * 30 ascending entries, two lower-band values first.
	 */
	public static final int[] E8 = {
		16842927, 16843072, 2130968754, 2130968902, 2130968903, 2130968965,
		2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130969429,
		2130969431, 2130969497, 2130969506, 2130969552, 2130969553, 2130969631,
		2130969808, 2130969810, 2130969811, 2130969950, 2130969954, 2130969955,
		2130969956, 2130969957, 2130969958, 2130969959, 2130969961, 2130969962
	};

	/**
	 * Eight entries: seven lower-band values, then one upper-band value.
	 */
	public static final int[] F8 = {
		16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087,
		2130968690
	};

	/**
	 * Twelve entries. Eleven consecutive-looking lower-band values come first, then one upper-band
	 * value, 2130969986, also found in m2.
	 */
	public static final int[] G8 = {
		16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
		16843559, 16843560, 16843770, 16843840, 2130969986
	};

	/**
	 * Eleven entries, one lower-band value first.
	 */
	public static final int[] H8 = {
		16842960, 2130968680, 2130968958, 2130968959, 2130969070, 2130969324,
		2130969541, 2130969597, 2130969781, 2130969987, 2130969989
	};

	/**
	 * Five entries. 2130969668 to 2130969671 are consecutive at positions 1 to 4.
	 */
	public static final int[] I8 = {
		2130968962, 2130969668, 2130969669, 2130969670, 2130969671
	};

	/**
	 * Five entries, two from the lower band.
	 */
	public static final int[] J8 = {
		16842752, 16842970, 2130969581, 2130969584, 2130969923
	};

	/**
	 * Three entries.
	 */
	public static final int[] K8 = {
		16842964, 2130968690, 2130968691
	};

	/**
	 * One entry, equal to the first value of m2, n2, p2 and l3.
	 */
	public static final int[] L8 = {
		16842948
	};

	/**
	 * Three lower-band entries. The last two, 16842994 and 16842995, are consecutive.
	 */
	public static final int[] M8 = {
		16842960, 16842994, 16842995
	};

}
