/*
 * Defines the integer ids that name observable binding properties, one per property name, numbered
 * 0 to 157 in case-sensitive alphabetical order of the names. Code that raises change
 * notifications or looks up a property passes these numbers instead of the names, and the class
 * holds only constants with no behaviour.
 */
package com.gartara.kyc;

/**
 * Every member is a public static final int set from a literal, so the compiler inlines each value
 * into any class that reads it; after renumbering, every referencing class must be recompiled or
 * it keeps the old number.
 */
public class BR {
  /**
   * Id 0 is the data-binding convention for every property at once, so notifying with it asks
   * observers to refresh all bound values, not one. The leading underscore sorts before any
   * lowercase letter, which keeps it at index 0.
   */
  public static final int _all = 0;

  /**
   * Each id equals the position of its name in the sorted list, so inserting a name shifts every
   * later value by one; account is 1 because it is the first name after _all.
   */
  public static final int account = 1;

  public static final int accountSelected = 2;

  public static final int address = 3;

  public static final int addressCount = 4;

  public static final int amount = 5;

  public static final int amountData = 6;

  public static final int backgroundColor = 7;

  public static final int balance = 8;

  public static final int bank = 9;

  public static final int basicOrder = 10;

  public static final int bill = 11;

  public static final int billAmount = 12;

  public static final int billFee = 13;

  public static final int bundle = 14;

  public static final int businessNotes = 15;

  public static final int canContinue = 16;

  public static final int cardIcnUrl = 17;

  public static final int cardLast4 = 18;

  public static final int cashbackAmount = 19;

  public static final int cashbackPercentage = 20;

  public static final int cashbackValue = 21;

  public static final int category = 22;

  public static final int centerTitle = 23;

  public static final int chatScreenState = 24;

  public static final int chipData = 25;

  public static final int content = 26;

  public static final int cost = 27;

  public static final int currency = 28;

  public static final int customerRefBalance = 29;

  public static final int dataHolder = 30;

  public static final int defaultCard = 31;

  public static final int destination = 32;

  public static final int direction = 33;

  /**
   * Names sharing a prefix are ordered at the first differing character: isMeAsReceiverSelected
   * gets 73 and isMeAsRecipient gets 74 because the e in Rece sorts before the i in Reci.
   */
  public static final int driverID = 34;

  public static final int driverImg = 35;

  /**
   * Sorting compares character codes, so uppercase comes before lowercase: dropOffAddress (36) and
   * dropOffIndex (37) precede dropoff (38) because 'O' is 79 and 'o' is 111.
   */
  public static final int dropOffAddress = 36;

  public static final int dropOffIndex = 37;

  public static final int dropoff = 38;

  public static final int email = 39;

  public static final int errorMessage = 40;

  public static final int estimatesItemData = 41;

  public static final int failedToLoadAddress = 42;

  public static final int fees = 43;

  public static final int fromPortal = 44;

  public static final int hasCard = 45;

  public static final int hasCashback = 46;

  public static final int hint = 47;

  public static final int imageResId = 48;

  public static final int img = 49;

  public static final int imgRes = 50;

  public static final int index = 51;

  public static final int inputFieldContent = 52;

  public static final int instruction = 53;

  public static final int instructions = 54;

  public static final int instructionsLengthLimit = 55;

  public static final int invoice = 56;

  /**
   * Ids 57 to 87 are the contiguous run of names beginning with "is"; numbering resumes with label
   * at 88 once that prefix ends.
   */
  public static final int isActiveType = 57;

  public static final int isAirtimeBuyLoading = 58;

  public static final int isAllowedToAdd = 59;

  public static final int isAllowedToCreate = 60;

  public static final int isBalanceVisible = 61;

  public static final int isBlockedBalanceVisible = 62;

  public static final int isBusinessHour = 63;

  public static final int isCapturing = 64;

  public static final int isConsenting = 65;

  public static final int isCountriesLoading = 66;

  public static final int isDropOff = 67;

  public static final int isEditing = 68;

  public static final int isError = 69;

  public static final int isExpanded = 70;

  public static final int isInitiated = 71;

  public static final int isLoading = 72;

  public static final int isMeAsReceiverSelected = 73;

  public static final int isMeAsRecipient = 74;

  public static final int isMeAsSenderSelected = 75;

  public static final int isMethodsLoading = 76;

  public static final int isPickup = 77;

  public static final int isSameAsBasic = 78;

  public static final int isSelected = 79;

  public static final int isSender = 80;

  public static final int isSinglePackage = 81;

  public static final int isSingleTier = 82;

  public static final int isValid = 83;

  public static final int isValidNumber = 84;

  public static final int isValidPin = 85;

  public static final int isVerifying = 86;

  public static final int isWithinLimits = 87;

  public static final int label = 88;

  public static final int labelColor = 89;

  public static final int labelText = 90;

  public static final int layoutData = 91;

  public static final int loading = 92;

  public static final int logo = 93;

  public static final int mainAddress = 94;

  /**
   * A name that is a prefix of another sorts first, so max (95) sits directly before
   * maxPackageDetailsLength (96), and min and minPackageLength follow the same rule at 100 and
   * 101.
   */
  public static final int max = 95;

  public static final int maxPackageDetailsLength = 96;

  public static final int message = 97;

  public static final int messageClickListener = 98;

  public static final int messaging = 99;

  public static final int min = 100;

  public static final int minPackageLength = 101;

  public static final int mode = 102;

  public static final int name = 103;

  public static final int order = 104;

  public static final int originalMax = 105;

  public static final int originalMin = 106;

  public static final int otherReceiver = 107;

  public static final int otherRecipient = 108;

  public static final int otherSender = 109;

  public static final int packageDetails = 110;

  public static final int packageIsValid = 111;

  public static final int payment = 112;

  public static final int paymentName = 113;

  public static final int permissionDialog = 114;

  public static final int phoneNumber = 115;

  public static final int pickupAddress = 116;

  public static final int positiveBtnLabel = 117;

  public static final int promoXDialogDataObject = 118;

  public static final int provider = 119;

  public static final int providerName = 120;

  public static final int receiver = 121;

  public static final int recipient = 122;

  public static final int resultData = 123;

  /**
   * ridePairGartaRaAvailableUIState comes before rideSummaryUIData because 'P' sorts before 'S'
   * after the shared ride prefix, giving 124 and 125.
   */
  public static final int ridePairGartaRaAvailableUIState = 124;

  public static final int rideSummaryUIData = 125;

  public static final int sbButtonData = 126;

  public static final int sbNumber = 127;

  public static final int second = 128;

  public static final int secondsToResend = 129;

  public static final int selected = 130;

  public static final int selectedProvider = 131;

  public static final int send = 132;

  public static final int sender = 133;

  public static final int showDraggingGuidance = 134;

  public static final int showShadow = 135;

  public static final int showTvCheckTransaction = 136;

  public static final int source = 137;

  public static final int state = 138;

  public static final int status = 139;

  public static final int subtitle = 140;

  public static final int success = 141;

  public static final int text = 142;

  public static final int title = 143;

  public static final int torchMode = 144;

  public static final int totalPayment = 145;

  public static final int tripFareState = 146;

  public static final int tripName = 147;

  public static final int ui = 148;

  public static final int uploadProgress = 149;

  public static final int url = 150;

  public static final int validationError = 151;

  public static final int validationErrorDetails = 152;

  public static final int verificationMethod = 153;

  public static final int verifyByWhatsapp = 154;

  public static final int wallet = 155;

  public static final int walletEstimateData = 156;

  /**
   * The last id, 157, is one less than the 158 constants declared, because numbering starts at 0
   * and has no gaps.
   */
  public static final int walletType = 157;
}
