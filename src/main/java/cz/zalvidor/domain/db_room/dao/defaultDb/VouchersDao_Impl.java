package cz.zalvidor.domain.db_room.dao.defaultDb;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.ValueConverter;
import cz.zalvidor.domain.db_room.entities.common.AddressDB;
import cz.zalvidor.domain.db_room.entities.common.ImageDB;
import cz.zalvidor.domain.db_room.entities.common.PartnerProfileDB;
import cz.zalvidor.domain.db_room.entities.common.premises.AccomodationDB;
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseContactDB;
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseDB;
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseEquipmentDB;
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseHoursDB;
import cz.zalvidor.domain.db_room.entities.vouchers.VoucherCodeDB;
import cz.zalvidor.domain.db_room.entities.vouchers.VoucherDB;
import cz.zalvidor.domain.db_room.entities.vouchers.VoucherGiftWrappingDB;
import cz.zalvidor.domain.db_room.entities.vouchers.VoucherReservationDB;
import cz.zalvidor.domain.db_room.entities.vouchers.VoucherSharingDB;
import cz.zalvidor.domain.db_room.entities.vouchers.VoucherSyncDB;
import cz.zalvidor.domain.db_room.entities.vouchers.delivery.VoucherDeliveryDB;
import cz.zalvidor.domain.db_room.entities.vouchers.delivery.VoucherDeliveryStatusDB;
import cz.zalvidor.domain.db_room.entities.vouchers.delivery.VoucherGoods3rdDeliveryDB;
import cz.zalvidor.domain.db_room.entities.vouchers.detail.VoucherDetailDB;
import cz.zalvidor.domain.db_room.entities.vouchers.detail.VoucherGoods3rdDB;
import cz.zalvidor.domain.db_room.entities.vouchers.detail.VoucherVariantDB;

public final class VouchersDao_Impl extends VouchersDao {

  private final ValueConverter __roomConverters = new ValueConverter();
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<ImageDB> __insertionAdapterOfImageDB;
  private final EntityInsertionAdapter<AddressDB> __insertionAdapterOfAddressDB;
  private final EntityInsertionAdapter<PremiseDB> __insertionAdapterOfPremiseDB;
  private final EntityInsertionAdapter<PremiseHoursDB> __insertionAdapterOfPremiseHoursDB;
  private final EntityInsertionAdapter<PremiseEquipmentDB> __insertionAdapterOfPremiseEquipmentDB;
  private final EntityInsertionAdapter<PremiseContactDB> __insertionAdapterOfPremiseContactDB;
  private final EntityInsertionAdapter<VoucherDB> __insertionAdapterOfVoucherDB;
  private final EntityInsertionAdapter<VoucherSyncDB> __insertionAdapterOfVoucherSyncDB;
  private final EntityInsertionAdapter<VoucherDeliveryDB> __insertionAdapterOfVoucherDeliveryDB;
  private final EntityInsertionAdapter<VoucherDeliveryStatusDB> __insertionAdapterOfVoucherDeliveryStatusDB;
  private final SharedSQLiteStatement __preparedStmtOfDeleteImages;
  private final SharedSQLiteStatement __preparedStmtOfDeleteImages_1;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAddresses;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAddress;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAddress_1;
  private final SharedSQLiteStatement __preparedStmtOfDeletePremise;
  private final SharedSQLiteStatement __preparedStmtOfDeletePremise_1;
  private final SharedSQLiteStatement __preparedStmtOfDeleteVoucherDB;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllVouchers;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStatus;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDeliveries;
  private final SharedSQLiteStatement __preparedStmtOfUpdateVoucherType;
  public VouchersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImageDB = new EntityInsertionAdapter<ImageDB>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `images` (`id`,`parentId`,`typeDb`,`url`,`width`,`height`,`colorLeft`,`colorRight`,`colorTop`,`colorBottom`,`description`,`isMain`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageDB value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParentId());
        }
        final String _tmp = __roomConverters.fromTypeDb(value.getTypeDb());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        stmt.bindLong(5, value.getWidth());
        stmt.bindLong(6, value.getHeight());
        stmt.bindLong(7, value.getColorLeft());
        stmt.bindLong(8, value.getColorRight());
        stmt.bindLong(9, value.getColorTop());
        stmt.bindLong(10, value.getColorBottom());
        if (value.getDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDescription());
        }
        final int _tmp_1 = value.isMain() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
      }
    };
    this.__insertionAdapterOfAddressDB = new EntityInsertionAdapter<AddressDB>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `addresses` (`id`,`parentId`,`typeDb`,`addressId`,`name`,`company`,`street`,`city`,`cityPart`,`zipCode`,`countryIso`,`countryName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddressDB value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParentId());
        }
        final String _tmp = __roomConverters.fromTypeDb(value.getTypeDb());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getAddressId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getAddressId());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getCompany() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCompany());
        }
        if (value.getStreet() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStreet());
        }
        if (value.getCity() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCity());
        }
        if (value.getCityPart() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCityPart());
        }
        if (value.getZipCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getZipCode());
        }
        if (value.getCountryIso() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCountryIso());
        }
        if (value.getCountryName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCountryName());
        }
      }
    };
    this.__insertionAdapterOfPremiseDB = new EntityInsertionAdapter<PremiseDB>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `premises` (`id`,`parentId`,`typeDb`,`premiseId`,`type`,`name`,`latitude`,`longitude`,`openingHoursDescription`,`active`,`distance`,`addressId`,`accomodation_checkinSince`,`accomodation_checkinUntil`,`accomodation_checkout`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PremiseDB value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParentId());
        }
        final String _tmp = __roomConverters.fromTypeDb(value.getTypeDb());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        stmt.bindLong(4, value.getPremiseId());
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        stmt.bindDouble(7, value.getLatitude());
        stmt.bindDouble(8, value.getLongitude());
        if (value.getOpeningHoursDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOpeningHoursDescription());
        }
        final int _tmp_1 = value.getActive() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        if (value.getDistance() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getDistance());
        }
        if (value.getAddressId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAddressId());
        }
        final AccomodationDB _tmpAccomodation = value.getAccomodation();
        if (_tmpAccomodation != null) {
          if (_tmpAccomodation.getCheckinSince() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpAccomodation.getCheckinSince());
          }
          if (_tmpAccomodation.getCheckinUntil() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpAccomodation.getCheckinUntil());
          }
          if (_tmpAccomodation.getCheckout() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpAccomodation.getCheckout());
          }
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
      }
    };
    this.__insertionAdapterOfPremiseHoursDB = new EntityInsertionAdapter<PremiseHoursDB>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `premise_hours` (`id`,`premiseId`,`dayNumber`,`morningFrom`,`morningTill`,`eveningFrom`,`eveningTill`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PremiseHoursDB value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getPremiseId());
        stmt.bindLong(3, value.getDayNumber());
        if (value.getMorningFrom() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMorningFrom());
        }
        if (value.getMorningTill() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMorningTill());
        }
        if (value.getEveningFrom() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEveningFrom());
        }
        if (value.getEveningTill() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEveningTill());
        }
      }
    };
    this.__insertionAdapterOfPremiseEquipmentDB = new EntityInsertionAdapter<PremiseEquipmentDB>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `premise_equipment` (`id`,`premiseId`,`type`,`label`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PremiseEquipmentDB value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getPremiseId());
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLabel());
        }
      }
    };
    this.__insertionAdapterOfPremiseContactDB = new EntityInsertionAdapter<PremiseContactDB>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `premise_contacts` (`id`,`premiseId`,`name`,`email`,`web`,`phone`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PremiseContactDB value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getPremiseId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getWeb() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWeb());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getPhone());
        }
      }
    };
    this.__insertionAdapterOfVoucherDB = new EntityInsertionAdapter<VoucherDB>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `vouchers` (`hash`,`deliveryId`,`productId`,`variantId`,`orderId`,`title`,`variantName`,`url`,`pdfUrl`,`startTime`,`expirationTime`,`purchaseTime`,`usedTime`,`canceledTime`,`refundedTime`,`modifiedTime`,`customerApply`,`partnerProfileId`,`isGift`,`isHidden`,`rating`,`isRatingAllowed`,`imageId`,`type`,`typeIgnoreHidden`,`isOwner`,`returnAddress`,`productType`,`contains`,`contraindication`,`restrictionText`,`restrictionEndDate`,`conditions`,`cancellationPolicy`,`childrenDiscount`,`surcharge`,`transport`,`boardingPlaces`,`meal`,`contractsAndDocuments`,`allergens`,`variantPremiseId`,`partner_id`,`partner_ident`,`partner_name`,`partner_email`,`partner_phone`,`partner_description`,`partner_web`,`partner_url`,`humanReadable`,`machineReadable`,`start`,`end`,`isWithTime`,`isWithChildren`,`isWithAnimals`,`note`,`reservationPremiseId`,`expectedDeliveryDate`,`deliveryAddressId`,`sharedBy`,`sharedWith`,`relation`,`giftWrappingType`,`giftWrappingDeliveryLabel`,`giftWrappingDeliveryDate`,`giftWrappingDeliveryType`,`giftWrappingDeliveryAddressId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VoucherDB value) {
        if (value.getHash() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHash());
        }
        if (value.getDeliveryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getDeliveryId());
        }
        stmt.bindLong(3, value.getProductId());
        stmt.bindLong(4, value.getVariantId());
        stmt.bindLong(5, value.getOrderId());
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getVariantName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVariantName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        if (value.getPdfUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPdfUrl());
        }
        final Long _tmp = __roomConverters.toTimestamp(value.getStartTime());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        final Long _tmp_1 = __roomConverters.toTimestamp(value.getExpirationTime());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        final Long _tmp_2 = __roomConverters.toTimestamp(value.getPurchaseTime());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        final Long _tmp_3 = __roomConverters.toTimestamp(value.getUsedTime());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_3);
        }
        final Long _tmp_4 = __roomConverters.toTimestamp(value.getCanceledTime());
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_4);
        }
        final Long _tmp_5 = __roomConverters.toTimestamp(value.getRefundedTime());
        if (_tmp_5 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_5);
        }
        final Long _tmp_6 = __roomConverters.toTimestamp(value.getModifiedTime());
        if (_tmp_6 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_6);
        }
        if (value.getCustomerApply() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCustomerApply());
        }
        stmt.bindLong(18, value.getPartnerProfileId());
        final int _tmp_7 = value.isGift() ? 1 : 0;
        stmt.bindLong(19, _tmp_7);
        final int _tmp_8 = value.isHidden() ? 1 : 0;
        stmt.bindLong(20, _tmp_8);
        if (value.getRating() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getRating());
        }
        final int _tmp_9 = value.isRatingAllowed() ? 1 : 0;
        stmt.bindLong(22, _tmp_9);
        if (value.getImageId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getImageId());
        }
        final String _tmp_10 = __roomConverters.fromVoucherType(value.getType());
        if (_tmp_10 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_10);
        }
        final String _tmp_11 = __roomConverters.fromVoucherType(value.getTypeIgnoreHidden());
        if (_tmp_11 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_11);
        }
        final int _tmp_12 = value.isOwner() ? 1 : 0;
        stmt.bindLong(26, _tmp_12);
        final VoucherDetailDB _tmpDetail = value.getDetail();
        if (_tmpDetail != null) {
          final VoucherGoods3rdDB _tmpGoods3rd = _tmpDetail.getGoods3rd();
          if (_tmpGoods3rd != null) {
            if (_tmpGoods3rd.getReturnAddress() == null) {
              stmt.bindNull(27);
            } else {
              stmt.bindString(27, _tmpGoods3rd.getReturnAddress());
            }
          } else {
            stmt.bindNull(27);
          }
          final VoucherVariantDB _tmpVariant = _tmpDetail.getVariant();
          if (_tmpVariant != null) {
            stmt.bindLong(28, _tmpVariant.getProductType());
            if (_tmpVariant.getContains() == null) {
              stmt.bindNull(29);
            } else {
              stmt.bindString(29, _tmpVariant.getContains());
            }
            if (_tmpVariant.getContraindication() == null) {
              stmt.bindNull(30);
            } else {
              stmt.bindString(30, _tmpVariant.getContraindication());
            }
            if (_tmpVariant.getRestrictionText() == null) {
              stmt.bindNull(31);
            } else {
              stmt.bindString(31, _tmpVariant.getRestrictionText());
            }
            final Long _tmp_13 = __roomConverters.toTimestamp(_tmpVariant.getRestrictionEndDate());
            if (_tmp_13 == null) {
              stmt.bindNull(32);
            } else {
              stmt.bindLong(32, _tmp_13);
            }
            if (_tmpVariant.getConditions() == null) {
              stmt.bindNull(33);
            } else {
              stmt.bindString(33, _tmpVariant.getConditions());
            }
            if (_tmpVariant.getCancellationPolicy() == null) {
              stmt.bindNull(34);
            } else {
              stmt.bindString(34, _tmpVariant.getCancellationPolicy());
            }
            if (_tmpVariant.getChildrenDiscount() == null) {
              stmt.bindNull(35);
            } else {
              stmt.bindString(35, _tmpVariant.getChildrenDiscount());
            }
            if (_tmpVariant.getSurcharge() == null) {
              stmt.bindNull(36);
            } else {
              stmt.bindString(36, _tmpVariant.getSurcharge());
            }
            if (_tmpVariant.getTransport() == null) {
              stmt.bindNull(37);
            } else {
              stmt.bindString(37, _tmpVariant.getTransport());
            }
            if (_tmpVariant.getBoardingPlaces() == null) {
              stmt.bindNull(38);
            } else {
              stmt.bindString(38, _tmpVariant.getBoardingPlaces());
            }
            if (_tmpVariant.getMeal() == null) {
              stmt.bindNull(39);
            } else {
              stmt.bindString(39, _tmpVariant.getMeal());
            }
            if (_tmpVariant.getContractsAndDocuments() == null) {
              stmt.bindNull(40);
            } else {
              stmt.bindString(40, _tmpVariant.getContractsAndDocuments());
            }
            final String _tmp_14 = __roomConverters.joinStrings(_tmpVariant.getAllergens());
            if (_tmp_14 == null) {
              stmt.bindNull(41);
            } else {
              stmt.bindString(41, _tmp_14);
            }
            if (_tmpVariant.getVariantPremiseId() == null) {
              stmt.bindNull(42);
            } else {
              stmt.bindString(42, _tmpVariant.getVariantPremiseId());
            }
            final PartnerProfileDB _tmpPartner = _tmpVariant.getPartner();
            if (_tmpPartner != null) {
              stmt.bindLong(43, _tmpPartner.getId());
              if (_tmpPartner.getIdent() == null) {
                stmt.bindNull(44);
              } else {
                stmt.bindString(44, _tmpPartner.getIdent());
              }
              if (_tmpPartner.getName() == null) {
                stmt.bindNull(45);
              } else {
                stmt.bindString(45, _tmpPartner.getName());
              }
              if (_tmpPartner.getEmail() == null) {
                stmt.bindNull(46);
              } else {
                stmt.bindString(46, _tmpPartner.getEmail());
              }
              if (_tmpPartner.getPhone() == null) {
                stmt.bindNull(47);
              } else {
                stmt.bindLong(47, _tmpPartner.getPhone());
              }
              if (_tmpPartner.getDescription() == null) {
                stmt.bindNull(48);
              } else {
                stmt.bindString(48, _tmpPartner.getDescription());
              }
              if (_tmpPartner.getWeb() == null) {
                stmt.bindNull(49);
              } else {
                stmt.bindString(49, _tmpPartner.getWeb());
              }
              if (_tmpPartner.getUrl() == null) {
                stmt.bindNull(50);
              } else {
                stmt.bindString(50, _tmpPartner.getUrl());
              }
            } else {
              stmt.bindNull(43);
              stmt.bindNull(44);
              stmt.bindNull(45);
              stmt.bindNull(46);
              stmt.bindNull(47);
              stmt.bindNull(48);
              stmt.bindNull(49);
              stmt.bindNull(50);
            }
          } else {
            stmt.bindNull(28);
            stmt.bindNull(29);
            stmt.bindNull(30);
            stmt.bindNull(31);
            stmt.bindNull(32);
            stmt.bindNull(33);
            stmt.bindNull(34);
            stmt.bindNull(35);
            stmt.bindNull(36);
            stmt.bindNull(37);
            stmt.bindNull(38);
            stmt.bindNull(39);
            stmt.bindNull(40);
            stmt.bindNull(41);
            stmt.bindNull(42);
            stmt.bindNull(43);
            stmt.bindNull(44);
            stmt.bindNull(45);
            stmt.bindNull(46);
            stmt.bindNull(47);
            stmt.bindNull(48);
            stmt.bindNull(49);
            stmt.bindNull(50);
          }
        } else {
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
        }
        final VoucherCodeDB _tmpCode = value.getCode();
        if (_tmpCode != null) {
          if (_tmpCode.getHumanReadable() == null) {
            stmt.bindNull(51);
          } else {
            stmt.bindString(51, _tmpCode.getHumanReadable());
          }
          if (_tmpCode.getMachineReadable() == null) {
            stmt.bindNull(52);
          } else {
            stmt.bindString(52, _tmpCode.getMachineReadable());
          }
        } else {
          stmt.bindNull(51);
          stmt.bindNull(52);
        }
        final VoucherReservationDB _tmpReservation = value.getReservation();
        if (_tmpReservation != null) {
          final Long _tmp_15 = __roomConverters.toTimestamp(_tmpReservation.getStart());
          if (_tmp_15 == null) {
            stmt.bindNull(53);
          } else {
            stmt.bindLong(53, _tmp_15);
          }
          final Long _tmp_16 = __roomConverters.toTimestamp(_tmpReservation.getEnd());
          if (_tmp_16 == null) {
            stmt.bindNull(54);
          } else {
            stmt.bindLong(54, _tmp_16);
          }
          final int _tmp_17 = _tmpReservation.isWithTime() ? 1 : 0;
          stmt.bindLong(55, _tmp_17);
          final int _tmp_18 = _tmpReservation.isWithChildren() ? 1 : 0;
          stmt.bindLong(56, _tmp_18);
          final int _tmp_19 = _tmpReservation.isWithAnimals() ? 1 : 0;
          stmt.bindLong(57, _tmp_19);
          if (_tmpReservation.getNote() == null) {
            stmt.bindNull(58);
          } else {
            stmt.bindString(58, _tmpReservation.getNote());
          }
          if (_tmpReservation.getReservationPremiseId() == null) {
            stmt.bindNull(59);
          } else {
            stmt.bindString(59, _tmpReservation.getReservationPremiseId());
          }
        } else {
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
          stmt.bindNull(56);
          stmt.bindNull(57);
          stmt.bindNull(58);
          stmt.bindNull(59);
        }
        final VoucherGoods3rdDeliveryDB _tmpGoods3rdDelivery = value.getGoods3rdDelivery();
        if (_tmpGoods3rdDelivery != null) {
          final Long _tmp_20 = __roomConverters.toTimestamp(_tmpGoods3rdDelivery.getExpectedDeliveryDate());
          if (_tmp_20 == null) {
            stmt.bindNull(60);
          } else {
            stmt.bindLong(60, _tmp_20);
          }
          if (_tmpGoods3rdDelivery.getDeliveryAddressId() == null) {
            stmt.bindNull(61);
          } else {
            stmt.bindString(61, _tmpGoods3rdDelivery.getDeliveryAddressId());
          }
        } else {
          stmt.bindNull(60);
          stmt.bindNull(61);
        }
        final VoucherSharingDB _tmpSharing = value.getSharing();
        if (_tmpSharing != null) {
          if (_tmpSharing.getSharedBy() == null) {
            stmt.bindNull(62);
          } else {
            stmt.bindString(62, _tmpSharing.getSharedBy());
          }
          if (_tmpSharing.getSharedWith() == null) {
            stmt.bindNull(63);
          } else {
            stmt.bindString(63, _tmpSharing.getSharedWith());
          }
          if (_tmpSharing.getRelation() == null) {
            stmt.bindNull(64);
          } else {
            stmt.bindString(64, _tmpSharing.getRelation());
          }
        } else {
          stmt.bindNull(62);
          stmt.bindNull(63);
          stmt.bindNull(64);
        }
        final VoucherGiftWrappingDB _tmpGiftWrapping = value.getGiftWrapping();
        if (_tmpGiftWrapping != null) {
          stmt.bindLong(65, _tmpGiftWrapping.getGiftWrappingType());
          if (_tmpGiftWrapping.getGiftWrappingDeliveryLabel() == null) {
            stmt.bindNull(66);
          } else {
            stmt.bindString(66, _tmpGiftWrapping.getGiftWrappingDeliveryLabel());
          }
          final Long _tmp_21 = __roomConverters.toTimestamp(_tmpGiftWrapping.getGiftWrappingDeliveryDate());
          if (_tmp_21 == null) {
            stmt.bindNull(67);
          } else {
            stmt.bindLong(67, _tmp_21);
          }
          if (_tmpGiftWrapping.getGiftWrappingDeliveryType() == null) {
            stmt.bindNull(68);
          } else {
            stmt.bindString(68, _tmpGiftWrapping.getGiftWrappingDeliveryType());
          }
          if (_tmpGiftWrapping.getGiftWrappingDeliveryAddressId() == null) {
            stmt.bindNull(69);
          } else {
            stmt.bindString(69, _tmpGiftWrapping.getGiftWrappingDeliveryAddressId());
          }
        } else {
          stmt.bindNull(65);
          stmt.bindNull(66);
          stmt.bindNull(67);
          stmt.bindNull(68);
          stmt.bindNull(69);
        }
      }
    };
    this.__insertionAdapterOfVoucherSyncDB = new EntityInsertionAdapter<VoucherSyncDB>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `vouchers_sync` (`hash`,`purchaseTime`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VoucherSyncDB value) {
        if (value.getHash() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHash());
        }
        final Long _tmp = __roomConverters.toTimestamp(value.getPurchaseTime());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
      }
    };
    this.__insertionAdapterOfVoucherDeliveryDB = new EntityInsertionAdapter<VoucherDeliveryDB>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `voucher_deliveries` (`id`,`name`,`type`,`billingAddressId`,`premiseId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VoucherDeliveryDB value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getBillingAddressId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBillingAddressId());
        }
        if (value.getPremiseId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPremiseId());
        }
      }
    };
    this.__insertionAdapterOfVoucherDeliveryStatusDB = new EntityInsertionAdapter<VoucherDeliveryStatusDB>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `voucher_delivery_status` (`deliveryId`,`status`,`time`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VoucherDeliveryStatusDB value) {
        stmt.bindLong(1, value.getDeliveryId());
        if (value.getStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStatus());
        }
        final Long _tmp = __roomConverters.toTimestamp(value.getTime());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteImages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        DELETE\n"
                + "        FROM images\n"
                + "        WHERE typeDb = ?\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteImages_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        DELETE\n"
                + "        FROM premises\n"
                + "        WHERE typeDb = ?\n"
                + "        AND parentId = ?\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAddresses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        DELETE\n"
                + "        FROM addresses\n"
                + "        WHERE typeDb = ?\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAddress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        DELETE\n"
                + "        FROM addresses\n"
                + "        WHERE typeDb = ?\n"
                + "        AND parentId = ?\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAddress_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "       DELETE \n"
                + "       FROM addresses\n"
                + "       WHERE addressId = ? \n"
                + "       AND typeDb = ?\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePremise = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        DELETE\n"
                + "        FROM premises\n"
                + "        WHERE typeDb = ?\n"
                + "        AND type = ?\n"
                + "        AND premiseId = ?\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePremise_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        DELETE\n"
                + "        FROM premises\n"
                + "        WHERE typeDb = ?\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteVoucherDB = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM vouchers WHERE hash = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllVouchers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM vouchers";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM voucher_delivery_status";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllDeliveries = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM voucher_deliveries";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVoucherType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        UPDATE\n"
                + "        vouchers\n"
                + "        SET\n"
                + "        type = ?,\n"
                + "        typeIgnoreHidden = ?\n"
                + "        WHERE\n"
                + "        hash = ?\n"
                + "    ";
        return _query;
      }
    };
  }

}
